/*
 * State posted after each page: the whole gathered list, the server's next cursor and that page's
 * appointment schema.
 */
package app.appointments.history

import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema

data class PageReceivedState(
    override val totalItems: MutableList<Appointment>,
    override val next: String?,
    val schema: Map<String, AppointmentSchema>?
) : ListState()
