/*
 * Sent while a page loads, carrying the requested cursor and no data.
 */
package app.food.history

import com.calnovex.patient.models.food.ClubbedFoodHistory

data class LoadingState(
    val isLoading: Boolean = true,
    val data: List<ClubbedFoodHistory>? = null,
    override val next: String?
) : ViewModelState()
