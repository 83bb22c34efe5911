package api.appointment

import com.calnovex.patient.models.appointment.AppointmentTopicStats
import com.calnovex.patient.models.response.AppointmentsWithContentResponse
import kotlinx.coroutines.flow.Flow

/**
 * The appointment data the screens read (the Kotlin source of AppointmentApi.java, whose
 * `$default` helpers give these defaults): with [refresh], the answer comes from the HTTP cache.
 */
interface AppointmentApi {
    /**
     * Only id is required. limit, from, to and filter default to null, and refresh defaults to
     * false.
     */
    suspend fun getAppointments(
        id: String,
        limit: Int? = null,
        from: Long? = null,
        to: Long? = null,
        filter: String? = null,
        refresh: Boolean = false
    ): Flow<AppointmentsWithContentResponse>

    suspend fun getAppointmentTopicStats(id: String, topic: String, refresh: Boolean = false): Flow<AppointmentTopicStats>
}
