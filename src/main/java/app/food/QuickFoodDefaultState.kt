/*
 * Holds the editable quick-add form: the food, search query, timestamp, meal category, per-field
 * error messages, and the submit and action-button flags.
 */
package app.food

import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.MealCategory

data class QuickFoodDefaultState(
    override val foodItem: Food?,
    val searchQuery: String?,
    val timestamp: Long,
    val foodCategory: MealCategory,
    val validationError: MutableMap<Food.ValidationError, Int> = mutableMapOf(),
    val enableSubmit: Boolean = true,
    val showActionBtnError: Boolean = false
) : FoodWrapper(foodItem)
