/*
 * Fetches the patient document through the API and returns its response body as a byte stream, or
 * null when there is no body.
 */
package app.profile.facesheet2

import app.api.PatientApi
import java.io.InputStream

class FacesheetRemoteDataSource(
    private val apiService: PatientApi,
) : StreamSource {

    override suspend fun openStream(bearerToken: String): InputStream? {

        val response = apiService.getPatientDocument(bearerToken)
        return response.body()?.byteStream()
    }
}
