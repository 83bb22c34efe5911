/*
 * Results state for one category; showCategory builds it before any foods exist.
 */
package food.list

import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.MealCategory

internal class ResultsState(
    val foods: List<Food>?,
    sourceId: Long,
    category: MealCategory,
    val mode: Int
) : CategoryState(sourceId, category)
