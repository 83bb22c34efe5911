/*
 * One date and its symptom groups, which are shown as a single history row.
 */
package app.soltetix

data class SolteTixByDate(
    val date: String,
    val time: Long,
    val symptomEventsByDate: List<SymptomEventById>
)
