/*
 * Common shape of history states: accumulated entries plus next-page token.
 */
package app.bowel.history

import com.calnovex.patient.models.bowel.Bowel

sealed class HistoryState {
    abstract val totalHistory: List<Bowel>?
    abstract val next: String?

}
