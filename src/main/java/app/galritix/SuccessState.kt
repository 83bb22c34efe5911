/*
 * UI state for a loaded page of date groups and its next-page cursor.
 */
package app.galritix

import app.activity.history.ClubbedHistoryByDate

data class SuccessState(
    override val isLoading: Boolean = false,
    val history: List<ClubbedHistoryByDate>? = null,
    override val next: String?,
) : UiState()
