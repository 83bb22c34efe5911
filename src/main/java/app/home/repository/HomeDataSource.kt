package app.home.repository

import com.calnovex.patient.models.response.HomeDashboard
import kotlinx.coroutines.flow.Flow

/**
 * Where the home dashboard comes from; [isNetworkAvailable] true first asks for the locally cached
 * dashboard, the default asks the server.
 */
interface HomeDataSource {
    /**
     * Callers that leave out the flag get false, so the request goes to the server.
     */
    suspend fun getHomeDashboard(token: String, isNetworkAvailable: Boolean = false): Flow<HomeDashboard>
}
