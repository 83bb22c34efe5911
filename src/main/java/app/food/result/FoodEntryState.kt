/*
 * Sealed base for the outcomes AddFoodViewModel publishes, each holding an optional Food.
 */
package app.food.result

import com.calnovex.patient.models.food.Food

sealed class FoodEntryState(isLoading: Boolean, val food: Food?)
