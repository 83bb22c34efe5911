/*
 * Holds a food and its description for a meal category, and passes the source id and category to
 * CategoryState.
 */
package food.list

import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.MealCategory

class FoodDescriptionItem(
    sourceId:       Long,
    foodCategory: MealCategory,
    val food:       Food?,
    val description:String?,
    // accepted but not stored
    measureCount: Int
) : CategoryState(sourceId, foodCategory)
