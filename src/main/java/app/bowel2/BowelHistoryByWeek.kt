/*
 * Pairs a date string with a list of bowel records for that week.
 */
package app.bowel2

import com.calnovex.patient.models.bowel.Bowel

data class BowelHistoryByWeek(
        val date: String,
        val history: List<Bowel>
)
