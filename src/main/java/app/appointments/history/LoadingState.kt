/*
 * State shown before any page arrives; next and schema default to null, so only the list is
 * required.
 */
package app.appointments.history

import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema

data class LoadingState(
    override val totalItems: MutableList<Appointment>,
    override val next: String? = null,
    val schema: Map<String, AppointmentSchema>? = null
) : ListState()
