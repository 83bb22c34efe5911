/*
 * Implements PatchUserSource by sending the patch straight to the API's updateUser, passing userId
 * as patientId.
 */
package user.data

import app.api.PatientApi
import com.calnovex.patient.models.PatchUserRequest

class UserApiDataSource(
    private val apiService: PatientApi
) : PatchUserSource {
    override suspend fun patchUser(userId: String, request: PatchUserRequest): Any? {
        return apiService.updateUser(patientId = userId, request = request)
    }
}
