/*
 * UI state for a failed history load, keeping the paging cursor that was requested.
 */
package app.galritix

import app.activity.history.ClubbedHistoryByDate

data class FailureState(
    override val isLoading: Boolean = false,
    val history: List<ClubbedHistoryByDate>? = null,
    override val next: String?,
) : UiState()
