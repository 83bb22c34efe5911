/*
 * Takes the same constructor fields as FoodItemWithMeasure: a required food, optional measures and
 * an optional chosen measure, with the id and category handed to CategoryState.
 */
package food.list

import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodMeasure
import com.calnovex.patient.models.food.MealCategory

open class FoodMeasureItem(
    sourceId:       Long,
    foodCategory:   MealCategory,
    val selectedFoodItem: Food,
    val measures:   List<FoodMeasure>?,
    val measure:    FoodMeasure?,
    // accepted but not stored
    quantity:   Int
) : CategoryState(sourceId, foodCategory)
