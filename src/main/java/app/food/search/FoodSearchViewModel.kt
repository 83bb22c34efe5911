/*
 * Drives a food search screen: queries pass through a channel, are debounced and, once longer than
 * two characters, sent to FoodApi, and the results are merged with the patient's deduplicated food
 * history before being published on resultsLiveData. Each SearchState carries the history in
 * filters and search items in results, so every new state copies the other half forward from the
 * current value. Only one search job is kept, and a newer or shorter query cancels it. Search
 * results are matched only against history already loaded by fetchHistory.
 */
package app.food.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.food.FoodApi
import calendar.WeekDates
import com.calnovex.patient.food.search.FoodSearchAdapter
import com.calnovex.patient.food.search.FoodSearchAdapter.FoodEntryItem
import com.calnovex.patient.models.food.Food
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.math.min
import logging.Logger
import v3.AnalyticsTracker

class FoodSearchViewModel(
        private val foodDataSource: FoodApi,
        private val analytics: AnalyticsTracker,
        private val dateUtils: WeekDates) : ViewModel() {

    val resultsLiveData: MutableLiveData<SearchState> = MutableLiveData()

    private var query: String? = null
    /**
     * A rendezvous channel, so each send suspends until observeSearch receives it; search() sends
     * from its own coroutine so callers never block.
     */
    private val queryChannel: Channel<String> = Channel()
    private var searchJob: Job? = null


    init {
        viewModelScope.launch {
            observeSearch()
        }
    }

    private suspend fun observeSearch() {
        queryChannel.receiveAsFlow()
                .onEach {
                    // This runs before debounce, so a short query cancels any running search and
                    // shows the history at once, without the 300 ms wait.
                    if (it.length <= 2) {
                        searchJob?.cancel()
                        resultsLiveData.value = StringResources(getFoodsOrNull(), null)
                    }
                }
                .debounce(300)
                .filter { it.length > 2 }
                .collect {
                    analytics.trackEvent(MESSAGE_ID, it)
                    performSearch(it)
                }
    }

    private fun getResultsOrNull() = resultsLiveData.value?.results
    private fun getNewResultsOrNull() = (resultsLiveData.value as? ResultsAppended)?.newResults
    private fun getFoodsOrNull() = resultsLiveData.value?.filters

    private fun performSearch(query: String) {
        // Keeps searchJob as the only live search, so an older response cannot overwrite a newer
        // one.
        if (searchJob?.isActive == true) {
            searchJob?.cancel()
        }

        // Carries the history and any previous newResults forward while the request runs.
        resultsLiveData.postValue(SearchInProgress(getFoodsOrNull(), getNewResultsOrNull()))

        searchJob = viewModelScope.launch {
            try {
                val resultList = foodDataSource.searchFood(query, true)

                val foodList = getFoodsOrNull()

                val mappedResults = mutableListOf<FoodSearchAdapter.FoodSearchItem>()

                // Each result is flagged when the history holds an entry with the same id and a
                // non-null servingSize.
                resultList.forEach {
                    //There is a food with the exact same id
                    val foodEquals = foodList?.any { foodEntryItem ->
                        foodEntryItem.food.foodId == it.id && foodEntryItem.food.servingSize != null
                    } ?: false
                    val mappedItem = FoodSearchAdapter.SearchResultItem(it, foodEquals)
                    mappedResults.add(mappedItem)
                }

                foodList?.filter { foodEntryItem ->
                    //Entries without a food id whose description starts with the query go to the front
                    foodEntryItem.food.foodId == null && foodEntryItem.food.servingSize != null
                }
                        ?.filter {
                            it.food.description?.let { description ->
                                description.startsWith(query)
                            } ?: false
                        }
                        ?.forEach {
                            // Each match is inserted at index 0, so matches end up in reverse
                            // history order: history A, B gives B, A, then the API results. The
                            // startsWith match is case-sensitive.
                            mappedResults.add(0, FoodEntryItem(it.food, true))
                        }

                //We would like to show the quick add button at position 6. If in the event there aren't 6 results, show it at the bottom of the list

                mappedResults.add(min(6, mappedResults.size), FoodSearchAdapter.QuickAddItem(query))

                resultsLiveData.postValue(
                        ResultsAppended(foodList, getResultsOrNull(), mappedResults))
            } catch (t: Exception) {
                // A failed or cancelled search is reported. A failed search returns the state to
                // the history list; a cancelled one leaves the state to the newer query.
                Logger.error(t)
                if (t !is CancellationException) {
                    resultsLiveData.postValue(StringResources(getFoodsOrNull(), null))
                }
            }
        }
    }

    /**
     * Returns the last value passed to search, including queries too short to be searched.
     */
    fun getQuery(): String? {
        return query
    }

    fun clearResults() {
        (resultsLiveData.value as? ResultsAppended)?.also {
            resultsLiveData.value = StringResources(it.filters, null)
        }
    }

    fun cancelSearch() {
        if (searchJob?.isActive == true) {
            searchJob?.cancel()
        }
        clearResults()
    }

    fun fetchHistory(patientId: String, startTime: Long? = null, endTime: Long? = null) {
        // With no bounds given, the range runs from fifty times dayMillis before startOfWeek() to
        // endOfDay().
        val startRange = startTime ?: (dateUtils.startOfWeek() - (50 * dateUtils.dayMillis))
        val endRange = endTime ?: dateUtils.endOfDay()

        viewModelScope.launch {
            foodDataSource.getHistory(patientId, null, startRange, endRange, "food", true)
                    .mapNotNull { it.event }
                    .map {
                        // Foods missing a serving size are dropped before deduplication. The first
                        // occurrence in history order is kept, and the list is then ordered newest
                        // first.
                        it.filterNot { it.isServingSizeMissing() }
                                .fold(mutableListOf<Food>()) { acc, food ->
                                    addFoodIfAbsent(food, acc)
                                    acc
                                }
                                .sortedWith(FoodDistanceComparator())
                                .map { foodLog ->
                                    FoodEntryItem(foodLog, false)
                                }
                    }
                    .catch { Logger.error(it) }
                    .collect {
                        // The current search results are kept beside the refreshed history.
                        resultsLiveData.postValue(StringResources(it, getResultsOrNull()))
                    }
        }
    }

    fun search(query: String) {
        this.query = query
        viewModelScope.launch {
            queryChannel.send(query)
        }
    }

    private fun addFoodIfAbsent(food: Food, acc: MutableList<Food>) {
        // Quick add foods match any kept food with the same description, ignoring case. Other
        // foods match on foodId, so a food with a null id matches any kept food whose id is also
        // null.
        val foodEqualTo = when (food.isQuickAdd == true) {
            true -> {
                //This is a quick add food. Only consider the description when comparing
                acc.any { it.description?.let { desc -> desc.equals(food.description, ignoreCase = true) } == true }
            }
            else -> {
                acc.any { it.foodId == food.foodId }
            }
        }

        if (!foodEqualTo) {
            acc.add(food)
        }
    }

    private class FoodDistanceComparator : Comparator<Food> {

        override fun compare(object01: Food, object02: Food): Int {
            // The arguments are swapped, so later times sort first: times 5 and 9 order as 9, 5. A
            // null time counts as smallest and sorts last.
            return compareValues(object02.time, object01.time)
        }
    }

    companion object {
        private const val MESSAGE_ID: String = "search"
    }
}
