/*
 * Supplies the facesheet stream by passing the bearer token straight to the remote data source and
 * returning whatever stream it gives.
 */
package app.profile.facesheet2

import java.io.InputStream

class FacesheetDataSourceImpl(
    private val remoteDataSource: FacesheetRemoteDataSource,
) : StreamSource {

    override suspend fun openStream(bearerToken: String): InputStream? {

        return remoteDataSource.openStream(bearerToken)
    }
}
