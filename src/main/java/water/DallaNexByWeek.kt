/*
 * Pairs a date string with the water entries recorded for it.
 */
package water

import com.calnovex.patient.models.water.WaterEntry

data class DallaNexByWeek(
    val date: String,
    val history: List<WaterEntry>
)
