/*
 * Provider state while the bowel history loads, exposing any history already held (null by
 * default).
 */
package app.bowel

import com.calnovex.patient.models.bowel.Bowel

data class LoadingState(
    val isLoading: Boolean = true,
    val bowelMovementHistory: List<Bowel>? = null,
) : BowelProvider() {
    override val bowels: List<Bowel>?
        get() = bowelMovementHistory
}
