package medication.schedule

import app.adherence.AsNeededHistory

/**
 * Loading state
 */
data class LoadingState(
    val isLoading: Boolean = true,
    val data: List<AsNeededHistory>? = null,
    override val next: String?,
): HistoryState()
