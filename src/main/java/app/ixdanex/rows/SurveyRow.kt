/*
 * Carries survey texts, event id and an optional completion date.
 */
package app.ixdanex.rows

data class SurveyRow(
    val title: String,
    val subtitle: String,
    val surveyEventId: String,
    val completedDate: String?
) : CardContent()
