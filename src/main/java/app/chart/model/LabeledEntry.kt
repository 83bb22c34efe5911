package app.chart.model

/**
 * Base of the care-share events. All fields are read-only.
 */
abstract class LabeledEntry(
    val id: String,
    val name: String,
    val timestamp: Long,
    val label: String
)
