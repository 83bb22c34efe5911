/*
 * State after a page arrives: the full accumulated list plus that page alone.
 */
package app.bowel.history

import com.calnovex.patient.models.bowel.Bowel

data class PageReceivedState(
    val isLoading: Boolean = false,
    override val totalHistory: List<Bowel>?,
    override val next: String?,
    val currentPage: List<Bowel>
) : HistoryState()
