/*
 * Remote profile data source that forwards each call to PatientApi. getUser and getDoctors wrap a
 * single API response in a cold flow. The request therefore runs each time the flow is collected,
 * not when the method is called, and the flow emits exactly one value.
 */
package patient.profile.repository

import app.api.PatientApi
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.AddDoctorRequest
import com.calnovex.patient.models.PatchUserRequest
import com.calnovex.patient.models.User
import com.calnovex.patient.models.request.ConfirmNewDoctorRequest
import com.calnovex.patient.models.response.LogoutRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileRemoteDataSourceImpl(
    private val apiService: PatientApi
) : ProfileDataSource {
    override suspend fun updateUser(
        userId: String,
        request: PatchUserRequest,
    ) = apiService.updateUser(userId, request)

    override suspend fun getUser(userId: String, forced: Boolean): Flow<User> {
        return flow {
            // The forced flag is passed on as the API's useLocalCache argument.
            emit(apiService.getUser(userId, useLocalCache = forced))
        }
    }

    override suspend fun logout(userId: String): Any {
        return apiService.logout(LogoutRequest(userId))
    }

    override suspend fun getDoctors(userId: String, forced: Boolean): Flow<List<Doctor>> {
        return flow {
            emit(apiService.getDoctors(userId).doctors)
        }
    }

    /**
     * Sends the provider in an AddDoctorRequest and returns only the doctor from the response.
     * confirmDoctor later posts the same provider together with its confirmation token.
     */
    suspend fun addDoctor(provider: String) = apiService.connectDoctor(AddDoctorRequest(provider)).doctor

    suspend fun confirmDoctor(provider: String, confirmationToken: String): Doctor {
        val r = apiService.confirmNewDoctor(ConfirmNewDoctorRequest(provider, confirmationToken))
        return r.doctor
    }
}
