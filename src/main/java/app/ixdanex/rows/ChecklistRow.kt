/*
 * Carries a checklist entry's texts, event id, subtitle color and completion flag.
 */
package app.ixdanex.rows

data class ChecklistRow(
    val title: String,
    val subtitle: String,
    val checklistEventId: String,
    val subtitleColor: Int,
    val isComplete: Boolean
) : CardContent()
