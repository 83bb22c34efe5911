/*
 * Adds an optional count, null by default, to the nullable appointment list and schema map kept by
 * AppointmentsBase.
 */
package app.appointments

import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema

class AppointmentsWithCount(
    ap: List<Appointment>?,
    sc: Map<String, AppointmentSchema>?,
    val count: Int? = null
): AppointmentsBase(ap, sc) {

}
