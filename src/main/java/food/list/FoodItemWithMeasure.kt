/*
 * An open list state that pairs a required food with an optional list of measures and an optional
 * chosen measure; the id and category go to CategoryState.
 */
package food.list

import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodMeasure
import com.calnovex.patient.models.food.MealCategory

open class FoodItemWithMeasure(
    sourceId:       Long,
    foodCategory:   MealCategory,
    val selectedFoodItem: Food,
    val measures:   List<FoodMeasure>?,
    val measure:    FoodMeasure?,
    // accepted but not stored
    quantity:   Int
) : CategoryState(sourceId, foodCategory)
