package app.chart.model

/**
 * Sealed, so every subclass must be declared in this module and package. All fields are read-only.
 */
sealed class LabeledEntry(
    val id: String,
    val name: String,
    val timestamp: Long,
    val label: String
)
