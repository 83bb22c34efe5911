/*
 * Wraps a remote appointment source so that, when caching is requested, callers get one flow that
 * emits the cached result first and then a freshly fetched one. Calls with useCache false go
 * straight to the remote source and return its flow unchanged. Cache errors are logged and
 * swallowed inside the flow, so the remote fetch attached in onCompletion still runs after a
 * failed cache read.
 */
package api.appointment

import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentTopicStats
import com.calnovex.patient.models.appointment.PatchAppointmentBody
import com.calnovex.patient.models.response.AppointmentsWithContentResponse
import com.squareup.moshi.JsonDataException as DataException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import logging.Logger

class AppointmentRepositoryImpl(private val remoteDataSource: AppointmentRemoteDataSource) : AppointmentApi {
    override suspend fun getAppointmentTopicStats(userId: String, timeframe: String, useCache: Boolean): Flow<AppointmentTopicStats> {
        // The three-argument call, without useCache, gives only freshly fetched stats with no
        // cached emission first.
        if (!useCache)  return remoteDataSource.getAppointmentTopicStats(userId, timeframe)

        try {
            // Emits the cached values first, then the ones fetched from the remote source
            return flow {
                remoteDataSource.getAppointmentTopicStats(userId, timeframe, useCache)
                    .catch {
                        // Returning from catch without emitting ends the cached stream quietly, so
                        // the collector sees no cached value and moves on to the remote one.
                        Logger.i(it, "Error in Cache")

                    }
                    .onCompletion {
                        // This runs after the cached flow ends, whether normally or through the
                        // catch above; because catch sits upstream, errors from this remote call
                        // reach the collector.
                        remoteDataSource.getAppointmentTopicStats(userId, timeframe).collect {
                            emit(it)
                        }
                    }
                    .collect {
                        emit(it)
                    }
            }
        } catch (e: Exception) {
            return remoteDataSource.getAppointmentTopicStats(userId, timeframe)
        }
    }

    /**
     * Applies the same cache-then-remote order as above, passing limit, from, to and next
     * unchanged to both calls.
     */
    override suspend fun getAppointments(userId: String, limit: Int?, from: Long?, to: Long?, next: String?, useCache: Boolean): Flow<AppointmentsWithContentResponse> {
        if (!useCache) return remoteDataSource.getAppointments(userId, limit, from, to, next)

        try {
            // Emits the cached values first, then the ones fetched from the remote source
            return flow {
                remoteDataSource.getAppointments(userId, limit, from, to, next, useCache)
                    .catch {
                        Logger.i(it, "Error in Cache")
                    }
                    .onCompletion {
                        remoteDataSource.getAppointments(userId, limit, from, to, next)
                            .collect {
                                emit(it)
                            }
                    }
                    .collect {
                        emit(it)
                    }
            }
        }catch (e: DataException) {
            return remoteDataSource.getAppointments(userId, limit, from, to, next)
        }
    }

    /**
     * Has no override modifier and no cache path; it only delegates the patch to the remote
     * source.
     */
    suspend fun patchAppointment(userId: String, appointmentId: String, body: PatchAppointmentBody): Appointment {
        return remoteDataSource.patchAppointment(userId, appointmentId, body)
    }
}
