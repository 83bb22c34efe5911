package app.appointments

import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema

/**
 * Sealed, so the subtypes of this base are fixed at compile time; both the list and the schema map
 * may be null.
 */
sealed class AppointmentsBase(
    val appointments: List<Appointment>?,
    val schemas: Map<String, AppointmentSchema>?
) {
    companion object
}
