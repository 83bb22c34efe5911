/*
 * Pairs a date string with the bowel records listed under it.
 */
package app.bowel2

import com.calnovex.patient.models.bowel.Bowel

data class BowelHistoryByDate(
        val date: String,
        val history: List<Bowel>
)
