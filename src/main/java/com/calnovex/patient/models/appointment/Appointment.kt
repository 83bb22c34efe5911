/*
 * Holds one appointment as read from JSON: an optional doctor, a required user, time, id and type,
 * nine optional question lists and an optional last-updated stamp. The derived properties are
 * recomputed on each access. The companion picks the next appointment from a list by sorting it
 * latest-first and walking down until it passes the start of today.
 */
package com.calnovex.patient.models.appointment

import calendar.WeekDates
import com.calnovex.core.models.Doctor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Appointment(
    val doctor: Doctor?,
    val user: String,
    val time: Long,
    val id: String,
    val type: String,
    @Json(name = "vital_question") var vitalQuestion: List<String>?,
    @Json(name = "symptom_question") var symptomQuestion: List<String>?,
    @Json(name = "medication_question") var medicationQuestion: List<String>?,
    @Json(name = "lifestyle_question") var lifestyleQuestion: List<String>?,
    @Json(name = "activity_question") var activityQuestion: List<String>?,
    @Json(name = "other_question") var otherQuestion: List<String>?,
    @Json(name = "cause_risk_question") var causeRiskQuestion: List<String>?,
    @Json(name = "coping_living_question") var copingLivingQuestion: List<String>?,
    @Json(name = "diagnosis_treatment_question") var diagnosisTreatmentQuestion: List<String>?,
    @Json(name = "last_updated") val lastUpdated: Long?
) {
    /**
     * removePrefix leaves the string unchanged when the prefix is absent, so "appointment:checkup"
     * gives "checkup" and "checkup" stays "checkup".
     */
    val typeName: String
        get() = type.removePrefix("appointment:")

    val hasQuestions: Boolean
        get() {
            // True as soon as one of the nine lists is non-null and non-empty; lastUpdated and the
            // other fields play no part.
            return listOf(
                vitalQuestion,
                symptomQuestion,
                medicationQuestion,
                lifestyleQuestion,
                activityQuestion,
                otherQuestion,
                causeRiskQuestion,
                copingLivingQuestion,
                diagnosisTreatmentQuestion
            ).any { !it.isNullOrEmpty() }
        }

    companion object {
        // Earliest appointment that is not before the start of today, or null if there is none.
        fun findNextAppointment(
            appointmentList: List<Appointment>,
        ): Appointment? {
            val list = appointmentList
                .sortedWith(DescendingTimeComparator())

            var iApp: Int
            val weekDates = WeekDates()
            val now = weekDates.now()

            val startOfDayDate = Date(weekDates.startOfDay(now))
            iApp = 0
            // With the list latest-first, iApp ends as the count of appointments at or after the
            // start of today: for [tomorrow, today 09:00, yesterday] it stops at 2 and list[1],
            // today 09:00, is returned; if every appointment is past, iApp stays 0.
            while (iApp < list.size) {
                if (!Date(list[iApp].time).before(startOfDayDate)) {
                    iApp++
                } else {
                    break
                }
            }
            return if (iApp == 0)
                null
            else
                list[iApp - 1]
        }

        private class DescendingTimeComparator : Comparator<Appointment> {
            override fun compare(first: Appointment, second: Appointment): Int {
                return second.time.compareTo(first.time)
            }
        }
    }
}
