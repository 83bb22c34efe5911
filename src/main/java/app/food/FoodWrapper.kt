/*
 * Sealed base wrapping an optional Food item, whose property subclasses may override.
 */
package app.food

import com.calnovex.patient.models.food.Food

sealed class FoodWrapper (open val foodItem: Food?)
