/*
 * Sealed base for list states carrying a source id and meal category.
 */
package food.list

import com.calnovex.patient.models.food.MealCategory

sealed class CategoryState(
    val sourceId: Long,
    val category: MealCategory
) : FoodListConstants()
