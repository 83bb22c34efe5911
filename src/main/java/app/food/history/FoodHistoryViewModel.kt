/*
 * Loads food history one page at a time and publishes screen states through a LiveData.
 * fetchHistory first sets a LoadingState, then maps each response into day groups wrapped in a
 * LoadedState that carries the response's next cursor. The adapter's appendItems joins these
 * pages, merging a day that straddles two of them.
 */
package app.food.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.food.FoodApi
import calendar.WeekDates
import com.calnovex.patient.models.food.ClubbedFoodHistory
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.response.EventResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.Logger

class FoodHistoryViewModel(
    private val repository: FoodApi,
    private val dateUtils: WeekDates
) : ViewModel() {

    val state = MutableLiveData<ViewModelState>()

    val pageSize = 20

    /**
     * Groups foods by formatted day in response order. A food joins the previous group only when
     * its day matches the food just before it, so a day that reappears after another day gets a
     * new group. A null event yields an empty list, and a null time is formatted as 0.
     */
    private fun EventResponse<List<Food>>.groupByDate(): List<ClubbedFoodHistory> {
        return mutableListOf<ClubbedFoodHistory>().apply {
            event?.let { foods ->
                var lastDate = ""
                foods.forEach { food ->
                    val formattedDate = dateUtils.formatDate(food.time ?: 0L, "MMM d, yyyy")

                    when (lastDate) {
                        formattedDate -> {
                            last().history.run {
                                if (!containsKey(food.foodCategory)) {
                                    set(food.foodCategory, mutableListOf())
                                }
                                get(food.foodCategory)?.add(food)
                            }
                        }

                        else -> add(
                            ClubbedFoodHistory(
                                formattedDate,
                                mutableMapOf(food.foodCategory to mutableListOf(food)),
                                isDaily = true
                            )
                        )
                    }

                    lastDate = formattedDate
                }
            }
        }
    }

    fun fetchHistory(patientId: String, next: String?) {
        // Set synchronously with value, so this must be called on the main thread; results later
        // arrive through postValue.
        state.value = LoadingState(next = next)

        viewModelScope.launch {
            repository.getHistory(patientId, pageSize, null, null, "food", next = next)
                .map { response ->
                    LoadedState(data = response.groupByDate(), next = response.next)
                }
                // A failed page ends the wait with no data and keeps its cursor, so a later scroll
                // asks again.
                .catch { Logger.error(it); emit(LoadedState(data = null, next = next)) }
                .collect { state.postValue(it) }
        }
    }
}
