/*
 * Search state carrying the current filters and results plus newResults, the items added in this
 * step.
 */
package app.food.search

import com.calnovex.patient.food.search.FoodSearchAdapter

class ResultsAppended(
    filters: List<FoodSearchAdapter.FoodEntryItem>?,
    results: List<FoodSearchAdapter.FoodSearchItem>?,
    val newResults: List<FoodSearchAdapter.FoodSearchItem>
) : SearchState(
    filters = filters,
    results = results,
) {
}
