package food.list

import com.calnovex.patient.models.food.Food

/**
 * The food list itself, reached after [food] was logged or updated ([showForDetail]: say so) or
 * deleted ([showForAction]); [mode] names the step that led here.
 */
class FoodListState(
    val mode: Int,
    val food: Food?,
    val showForDetail: Boolean,
    val showForAction: Boolean?
) : FoodListConstants() {
    val showMessage: Boolean get() = showForDetail

    /**
     * Returns the nullable showForAction as it is: null stays null rather than becoming false.
     */
    fun isFoodDeleted(): Boolean? = showForAction
}
