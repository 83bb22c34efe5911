/*
 * Keeps appointments whose time is strictly after WeekDates' current time, so an appointment at
 * exactly now is dropped.
 */
package appointment.util

import calendar.WeekDates
import com.calnovex.patient.models.appointment.Appointment

internal fun List<Appointment>.filterUpcoming(dateUtils: WeekDates): List<Appointment> {
    val now = dateUtils.nowMillis()
    return this.filter { appointment ->
        val t = appointment.time
        t > now
    }
}
