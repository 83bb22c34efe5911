package medication.schedule

import app.adherence.AsNeededHistory

/**
 * Default state
 */
data class DefaultState(
    val isLoading: Boolean = false,
    val data: List<AsNeededHistory>?,
    override val next: String?,
) : HistoryState()
