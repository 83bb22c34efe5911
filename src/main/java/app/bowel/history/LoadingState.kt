/*
 * State during a page request, or after a failed one with isLoading false.
 */
package app.bowel.history

import com.calnovex.patient.models.bowel.Bowel

data class LoadingState(
    val isLoading: Boolean = true,
    override val totalHistory: List<Bowel>? = null,
    override val next: String? = null
) : HistoryState()
