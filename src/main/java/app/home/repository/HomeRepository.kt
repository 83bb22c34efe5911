/*
 * Builds the home dashboard stream from the remote data source. When online, it can emit a
 * cache-backed result before the result of the call made without the flag. Token registration and
 * user patching are delegated unchanged.
 */
package app.home.repository

import logging.Logger
import app.network.NetworkException
import com.calnovex.patient.models.PatchUserRequest
import com.calnovex.patient.models.request.RegisterTokenRequest
import com.calnovex.patient.models.response.HomeDashboard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class HomeRepository(private val remoteDataSource: HomeRemoteDataSource): HomeDataSource {

    override suspend fun getHomeDashboard(token: String, isNetworkAvailable: Boolean): Flow<HomeDashboard> {
        // Without a network, only the request made without the flag is returned.
        if (!isNetworkAvailable) {
            return remoteDataSource.getHomeDashboard(token)
        }
        return try {

            flow {
                // Errors from the first request are logged and swallowed, so onCompletion still
                // runs and the second request's dashboard is emitted after any first value.
                remoteDataSource.getHomeDashboard(token, isNetworkAvailable)
                    .catch { Logger.error("Error in Cache") }
                    .onCompletion { emitAll(remoteDataSource.getHomeDashboard(token)) }
                    .collect{
                        emit (it)
                    }
            }

        } catch (e: NetworkException) {
            return remoteDataSource.getHomeDashboard(token)
        }
    }

    suspend fun registerToken(token: String, request: RegisterTokenRequest) = remoteDataSource.registerToken(token, request)

    suspend fun patchUser(token: String, request: PatchUserRequest) = remoteDataSource.patchUser(token, request)
}
