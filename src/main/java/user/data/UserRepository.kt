/*
 * Implements PatchUserSource by passing each patch unchanged to the API-backed data source, with
 * no caching or extra logic.
 */
package user.data

import com.calnovex.patient.models.PatchUserRequest

class UserRepository(
    private val remoteDataSource: UserApiDataSource
) : PatchUserSource {

    override suspend fun patchUser(userId: String, request: PatchUserRequest): Any? {
        return remoteDataSource.patchUser(userId, request)
    }
}
