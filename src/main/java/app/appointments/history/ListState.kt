/*
 * State of the history list: the appointments gathered so far and the cursor for the next page.
 */
package app.appointments.history

import com.calnovex.patient.models.appointment.Appointment

sealed class ListState {
    abstract val totalItems: MutableList<Appointment>
    abstract val next: String?
}
