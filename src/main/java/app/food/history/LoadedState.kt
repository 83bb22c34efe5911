package app.food.history

import com.calnovex.patient.models.food.ClubbedFoodHistory

/** One page of the food history, grouped by day, and the cursor of the next page. */
data class LoadedState(
    val data: List<ClubbedFoodHistory>?,
    override val next: String?
) : ViewModelState()
