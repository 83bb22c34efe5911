/*
 * Attaches an optional note to an optional food within a meal category's state.
 */
package food.list

import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.MealCategory

class FoodNoteItem(
    sourceId:       Long,
    foodCategory:   MealCategory,
    val food:       Food?,
    val note:       String?
) : CategoryState(sourceId, foodCategory)
