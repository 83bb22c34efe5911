/*
 * Adapts PatientApi calls to the AppointmentApi contract. Each read wraps a single request in a
 * cold Flow, so the request runs again for every collector and emits exactly one value. The patch
 * call returns its result directly.
 */
package api.appointment

import app.api.PatientApi
import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentStatsResponse
import com.calnovex.patient.models.appointment.AppointmentTopicStats
import com.calnovex.patient.models.appointment.PatchAppointmentBody
import com.calnovex.patient.models.response.AppointmentsWithContentResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppointmentRemoteDataSource(
    private val apiService: PatientApi
) : AppointmentApi {
    override suspend fun getAppointmentTopicStats(
        id: String,
        type: String,
        refresh: Boolean
    ): Flow<AppointmentTopicStats> = flow {
        // Only the summary of the stats response is emitted, and the refresh argument is passed
        // through as useLocalCache.
        emit(apiService.getAppointmentTopicStats(id, type, useLocalCache = refresh).summary)
    }

    override suspend fun getAppointments(
        id: String,
        page: Int?,
        startTime: Long?,
        endTime: Long?,
        searchName: String?,
        upcoming: Boolean,
    ): Flow<AppointmentsWithContentResponse> = flow {
        // The arguments map by position, not by name: upcoming becomes useLocalCache, page becomes
        // limit, and searchName becomes next.
        emit(
            apiService.getAppointments(
                patientId = id,
                useLocalCache = upcoming,
                limit = page,
                start = startTime,
                end = endTime,
                next = searchName
            )
        )
    }

    suspend fun patchAppointment(
        id: String,
        appointmentId: String,
        body: PatchAppointmentBody,
    ): Appointment {
    // Unlike the reads, this is not wrapped in a Flow, so a failure is thrown to the caller.
    return apiService.updateAppointment(id, appointmentId, body)
    }
}
