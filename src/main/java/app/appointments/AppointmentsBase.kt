package app.appointments

import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema

/**
 * Both the list and the schema map may be null.
 */
abstract class AppointmentsBase(
    val appointments: List<Appointment>?,
    val schemas: Map<String, AppointmentSchema>?
) {
    companion object
}
