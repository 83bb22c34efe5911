/*
 * State for choosing a measure. Unlike the measure items, the previous measure cannot be null and
 * the quantity is kept as a property.
 */
package food.list

import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodMeasure
import com.calnovex.patient.models.food.MealCategory

class FoodMeasureSelection(
    sourceId:       Long,
    foodCategory: MealCategory,
    val measures:   List<FoodMeasure>?,
    val selectedFoodItem: Food,
    val previousSelected: FoodMeasure,
    val quantity:   Int,
) : CategoryState(sourceId, foodCategory)
