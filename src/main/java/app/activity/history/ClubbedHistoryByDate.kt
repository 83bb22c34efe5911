/*
 * Groups a list of physical activities under a single date string.
 */
package app.activity.history

import com.calnovex.patient.models.activities.PhysicalActivity

data class ClubbedHistoryByDate(
    val date: String,
    val history: MutableList<PhysicalActivity>,
)
