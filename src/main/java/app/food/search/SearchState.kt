/*
 * Sealed base for food search states, holding nullable filters and results.
 */
package app.food.search

import com.calnovex.patient.food.search.FoodSearchAdapter

sealed class SearchState(
    val filters: List<FoodSearchAdapter.FoodEntryItem>?,
    val results: List<FoodSearchAdapter.FoodSearchItem>?
) {

}
