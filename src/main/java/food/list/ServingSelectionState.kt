package food.list

import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.MealCategory

/** The serving-size picker is open for [food]; [mode] names the screen it returns to. */
class ServingSelectionState(
    sourceId: Long,
    category: MealCategory,
    val food: Food?,
    val note: String?,
    val mode: Int
) : CategoryState(sourceId, category)
