/*
 * Groups a mutable list of vital entries under a week count.
 */
package app.vitals.history

data class VitalHistoryByWeek(
    val weekCount: Int,
    val vitalResponse: MutableList<ContentModel>
)
