package app.food.search

import com.calnovex.patient.food.search.FoodSearchAdapter

/** The recent foods ([filters]) and the last search results, with no search running. */
class StringResources(
    filters: List<FoodSearchAdapter.FoodEntryItem>?,
    results: List<FoodSearchAdapter.FoodSearchItem>?
) : SearchState(filters, results)

/** A search is running; the recent foods and the previous results stay shown meanwhile. */
class SearchInProgress(
    filters: List<FoodSearchAdapter.FoodEntryItem>?,
    results: List<FoodSearchAdapter.FoodSearchItem>?
) : SearchState(filters, results)
