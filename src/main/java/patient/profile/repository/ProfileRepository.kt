/*
 * Wraps a remote profile source, handing user patches, deletion and the doctor calls straight to
 * it, and builds user and doctor flows that can force a refresh. With forceRefresh set, each flow
 * re-emits every item of the forced fetch, logs any error from it, then on completion emits
 * everything from a plain fetch as well, so collectors may receive two rounds of values.
 * storeUserName collects a non-forced user flow and saves the composed full name into the
 * preferences.
 */
package patient.profile.repository

import app.storage.UserPreferences
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.PatchUserRequest
import com.calnovex.patient.models.User
import logging.Logger
import java.io.IOException as NetworkException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ProfileRepository(
    private val remoteDataSource: ProfileRemoteDataSourceImpl,
) : ProfileRemoteDataSource {
    override suspend fun patchUser(userId: String, request: PatchUserRequest) =
        remoteDataSource.updateUser(userId, request)

    override suspend fun getUser(userId: String, forceRefresh: Boolean): Flow<User> {
        return if (forceRefresh) {
            try {
                flow {
                    remoteDataSource.getUser(userId, forced = true)
                        .catch { Logger.log("Error in Cache") }
                        // After the refreshed flow ends, the non-refreshed user is emitted as well
                        .onCompletion {
                            // Unlike in getDoctors, this appended plain fetch has no catch, so its
                            // errors reach whoever collects the returned flow.
                            emitAll(remoteDataSource.getUser(userId))
                        }
                        .collect {
                            emit(it)
                        }
                }
            } catch (e: NetworkException) {
                remoteDataSource.getUser(userId)
            }
        } else {
            remoteDataSource.getUser(userId)
        }
    }

    /**
     * Stores the name of the signed-in user's record, which the screens that greet the user read;
     * runs in GlobalScope, as the signing-in screen closes before the record arrives.
     */
    fun storeUserName(userId: String, preferences: UserPreferences) = GlobalScope.launch {
        // Passing false means only the plain fetch runs; each emitted user overwrites the stored
        // name, so the last value wins.
        getUser(userId, false).catch { e -> Logger.i(e, "Error in Network") }
            .collect { preferences.userFullName = it.composeFullName() }
    }

    /**
     * Deletion here delegates to the remote logout call with the same user id.
     */
    override suspend fun deleteUser(userId: String) =
        remoteDataSource.logout(userId)

    override suspend fun getDoctors(userId: String, forceRefresh: Boolean): Flow<List<Doctor>> {
        return if (forceRefresh) {
            try {
                flow {
                    remoteDataSource.getDoctors(userId, forced = true)
                        .catch { e -> Logger.i(e, "Error in Cache") }
                        // After the refreshed flow ends, the non-refreshed doctors are emitted as well
                        .onCompletion {
                            // This appended fetch has its own catch, so a failing plain fetch is
                            // logged instead of ending the collector's flow with an error.
                            emitAll(remoteDataSource.getDoctors(userId)
                                .catch { e -> Logger.i(e, "Error in Network") }
                            )
                        }
                        .collect { emit(it) }
                }
            } catch (e: NetworkException) {
                remoteDataSource.getDoctors(userId)
            }
        } else {
            remoteDataSource.getDoctors(userId)
        }
    }

    suspend fun getDoctor(userId: String) =
        remoteDataSource.addDoctor(userId)

    suspend fun getDoctorForPatient(userId: String, doctorId: String) =
        remoteDataSource.confirmDoctor(userId, doctorId)
}
