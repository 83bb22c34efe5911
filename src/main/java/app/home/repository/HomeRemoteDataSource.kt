/*
 * Adapts PatientApi calls to the data-source contract. The dashboard call is wrapped in a flow
 * that emits one value, while token registration and user patching pass straight through to the
 * API.
 */
package app.home.repository

import app.api.PatientApi
import com.calnovex.patient.models.PatchUserRequest
import com.calnovex.patient.models.request.RegisterTokenRequest
import com.calnovex.patient.models.response.HomeDashboard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeRemoteDataSource (private val apiService: PatientApi): HomeDataSource {
    /**
     * The flag is passed through as useLocalCache, so true here asks the API for its local variant.
     */
    override suspend fun getHomeDashboard(token: String, isNetworkAvailable: Boolean): Flow<HomeDashboard> = flow {
        // This runs only when the flow is collected, so each collection makes a new request.
        val dashboard = apiService.getHomeDashboard(token,
            useLocalCache = isNetworkAvailable
        )
           emit(dashboard)
    }

    suspend fun registerToken(token: String, request: RegisterTokenRequest) = apiService.registerToken(token, request)

    suspend fun patchUser(token: String, request: PatchUserRequest) = apiService.updateUser(token, request)
}
