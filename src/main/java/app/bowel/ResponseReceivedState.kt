/*
 * Provider state once a response arrives, exposing the received history, which callers must always
 * supply.
 */
package app.bowel

import com.calnovex.patient.models.bowel.Bowel

data class ResponseReceivedState(
    val isLoading: Boolean = false,
    val bowelMovementHistory: List<Bowel>?,
) : BowelProvider() {
    override val bowels: List<Bowel>?
        get() = bowelMovementHistory
}
