/*
 * Parses a user's MM/dd/yyyy birthdate into a Calendar, returning null when it is null or empty.
 */
package app.profile.common

import calendar.WeekDates
import com.calnovex.patient.models.User
import java.util.Calendar

fun User.toBirthCalendar(dateUtils: WeekDates): Calendar? {
    val birthdate = birthdate
    return if (!birthdate.isNullOrEmpty()) dateUtils.parseCalendar(birthdate, "MM/dd/yyyy") else null
}
