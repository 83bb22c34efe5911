/*
 * Drives the food list screen as a state machine held in one LiveData, where each transition
 * checks the current state's subtype and otherwise returns without change. showCategory opens a
 * ResultsState. From there onSearchItemClicked goes to a note, and selectSearchItem goes to a note
 * for quick adds or to a measure step for other foods. updateMeasures or updateFoodMeasures opens
 * a measure selection, and selectMeasure closes it back to the step it came from. checkForHistory
 * runs apart from this and posts a one-shot flag.
 */
package food.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.food.FoodApi
import app.util.SingleLiveEvent
import com.calnovex.patient.food.search.FoodSearchAdapter.FoodEntryItem
import com.calnovex.patient.food.search.FoodSearchAdapter.FoodSearchItem
import com.calnovex.patient.food.search.FoodSearchAdapter.QuickAddItem
import com.calnovex.patient.food.search.FoodSearchAdapter.SearchResultItem
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodMeasure
import com.calnovex.patient.models.food.MealCategory
import com.calnovex.patient.models.food.MeasureUnit
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import logging.Logger

class FoodViewModel(private val foodRepository: FoodApi) : ViewModel() {

    /**
     * One-shot flag from checkForHistory: true when the fetched history event list is non-empty.
     */
    val historyFlag = SingleLiveEvent<Boolean>()

    /**
     * Current screen state, set through value directly, so calls that change it belong on the main
     * thread.
     */
    val state = MutableLiveData<FoodListConstants>()

    init {
        // Starts in the plain list state with mode 0, no food, and no detail shown.
        state.value = FoodListState(
            0,
            null,
            showForDetail = false,
            showForAction = null,
        )
    }

    fun showCategory(
        mode: Int,
        time: Long,
        foodCategory: MealCategory
    ) {
        // Foods start as null, and time becomes the sourceId that later states carry forward.
        val s = ResultsState(
            foods = null,
            time,
            foodCategory,
            mode
        )
        state.value = s
    }

    fun reloadCategory(mode: Int) {
        // Any CategoryState qualifies. The rebuilt ResultsState keeps source and category, resets
        // foods to null and takes the new mode.
        val cs = state.value as? CategoryState ?: return
        showCategory(mode, cs.sourceId, cs.category)
    }

    fun onSearchItemClicked(clickedItem: FoodSearchItem) {
        val rs = state.value as? ResultsState ?: return
        // A quick add builds a new Food from the typed query, tied to the current results'
        // category and source, and the query doubles as the note text. A stored entry reuses its
        // own food. Other item kinds leave the state as is.
        val (descr, food) = when (clickedItem) {
            is QuickAddItem -> clickedItem.query to Food(
                "",
                "",
                1f,
                1f,
                clickedItem.query,
                rs.category,
                rs.sourceId,
                true,
                2,
                null
            )
            is FoodEntryItem -> clickedItem.food.description to clickedItem.food.withoutHealthPerception()
            else -> return
        }
        state.value = FoodNoteItem(
            rs.sourceId,
            rs.category,
            food.withoutHealthPerception(),
            descr
        )
    }

    fun showFoodWithMeasure(
        mode: Int,
        time: Long,
        foodCategory: MealCategory,
        foodItem: Food
    ) {
        // A single measure in the food's own unit. A missing baseValue becomes 0f, so such a food
        // yields [FoodMeasure(unit, 0f)] rather than an empty list.
        val measures = listOf(FoodMeasure(foodItem.servingUnit, foodItem.baseValue ?: 0f))
        state.value = FoodMeasureItem(
            time,
            foodCategory,
            foodItem,
            measures,
            null,
            mode
        )
    }

    fun showServingSizePicker(
        foodCategory: MealCategory,
        foodItem: Food,
        mode: Int,
        servingSize: MeasureUnit?
    ) {
        if (state.value != null) {
            // The food's time, or 0L if absent, becomes the source id of the description state.
            state.value = FoodDescriptionItem(
                foodItem.time ?: 0L,
                foodCategory,
                foodItem,
                foodItem.description,
                mode
            )
        }
    }

    fun selectMeasure(measure: FoodMeasure?) {
        // Only a FoodMeasureSelection can be resolved. Its quantity decides whether to return to
        // FoodItemWithMeasure or FoodMeasureItem, matching the modes that updateMeasures and
        // updateFoodMeasures store.
        when (val cs = state.value) {
            is FoodMeasureSelection -> {
                val newState: FoodListConstants
                when (cs.quantity) {
                    // A null measure falls back to previousSelected, and the mode is reset to
                    // MODE_NONE.
                    MODE_ITEM_WITH_MEASURE -> newState = FoodItemWithMeasure(
                        cs.sourceId,
                        cs.category,
                        cs.selectedFoodItem,
                        cs.measures,
                        measure ?: cs.previousSelected,
                        MODE_NONE
                    )
                    MODE_MEASURE_ITEM -> newState = FoodMeasureItem(
                        cs.sourceId,
                        cs.category,
                        cs.selectedFoodItem,
                        cs.measures,
                        measure ?: cs.previousSelected,
                        MODE_NONE
                    )
                    else -> return
                }
                state.value = newState
            }
            else -> return
        }
    }

    private fun resolveFoodAndMeasures(
        item: FoodSearchItem,
        rs: CategoryState
    ): Pair<Food?, List<FoodMeasure>?> {
        // Search results become a Food with serving size 1 and keep their own measure list, which
        // may be null. Stored entries get one measure built from their serving unit.
        return when (item) {
            is SearchResultItem -> {
                val measures = item.searchResult.foodMeasures?.toMutableList()
                val selectedFood = item.searchResult.toFood(
                    rs.sourceId,
                    rs.category,
                    servingSize = 1f,
                    quickAdd = false,
                    unitOverride = null
                )
                selectedFood to measures
            }
            is FoodEntryItem -> {
                val currentFood = item.food
                // Mutates the item's Food so its time equals the state's source id, which
                // showMeasurePicker later reads.
                currentFood.time = rs.sourceId
                val measures = listOf(FoodMeasure(currentFood.servingUnit, currentFood.baseValue ?: 0f))
                item.food to measures
            }
            else -> null to null
        }
    }

    fun selectSearchItem(clickedItem: FoodSearchItem, viewMode: Int) {
        val rs = state.value as? ResultsState ?: return
        val (currentFood, measures) = resolveFoodAndMeasures(clickedItem, rs)
        // Unknown item kinds give null and end here without a state change.
        val food = currentFood ?: return
        // isQuickAdd is nullable. Only an explicit true goes to the note screen, while null or
        // false go to the measure picker.
        if (food.isQuickAdd == true) {
            showFoodDetails(food, rs.category)
        } else {
            showMeasurePicker(
                food,
                measures,
                rs.category,
                viewMode
            )
        }
    }

    fun updateMeasures(measures: List<FoodMeasure>?, prevFoodMeasure: FoodMeasure) {
        when (val cs = state.value) {
            is FoodItemWithMeasure -> {
                // A null list falls back to just the previous measure, so the selection always
                // offers at least one choice.
                val validMeasures = measures ?: listOf(prevFoodMeasure)
                state.value = FoodMeasureSelection(
                    cs.sourceId,
                    cs.category,
                    validMeasures,
                    cs.selectedFoodItem,
                    prevFoodMeasure,
                    MODE_ITEM_WITH_MEASURE
                )
            }
            else -> Unit
        }
    }

    fun updateFoodMeasures(measures: List<FoodMeasure>?, prevFoodMeasure: FoodMeasure) {
        when (val cs = state.value) {
            is FoodMeasureItem -> {
                // Same as updateMeasures but for FoodMeasureItem, tagged MODE_MEASURE_ITEM so
                // selectMeasure returns here.
                val validMeasures = measures ?: listOf(prevFoodMeasure)
                state.value = FoodMeasureSelection(
                    cs.sourceId,
                    cs.category,
                    validMeasures,
                    cs.selectedFoodItem,
                    prevFoodMeasure,
                    MODE_MEASURE_ITEM
                )
            }
            else -> Unit
        }
    }

    fun selectServingSize(selectedServingSize: MeasureUnit) {
        when (val cs = state.value) {
            is ServingSelectionState -> {
                // A stored note wins over the food's description, and both may be null.
                var descr = cs.note ?: cs.food?.description
                when (cs.mode) {
                    MODE_NOTE_ITEM -> state.value =
                        FoodNoteItem(cs.sourceId, cs.category, cs.food, descr)
                    MODE_DESCRIPTION_ITEM -> state.value = FoodDescriptionItem(
                        cs.sourceId,
                        cs.category,
                        cs.food,
                        descr,
                        MODE_DESCRIPTION_DEFAULT
                    )
                    else -> return
                }
            }
            else -> return
        }
    }

    fun showFood(
        mode: Int,
        food: Food?,
        details: Boolean = false,
        action: Boolean = false
    ) {
        // Replaces any current state, unlike the other transitions, which check the current
        // subtype first.
        state.value = FoodListState(mode, food, details, action)
    }

    fun checkForHistory(patientId: String) {
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared. Only one
        // event is requested, with refresh set.
        viewModelScope.launch {
            foodRepository.getHistory(
                query = patientId,
                limit = 1, fromTime = null, toTime = null, type = "food",
                refresh = true
            ).mapNotNull { it.event }.catch {
                Logger.error(it)
            }.collect {
                // Posts false for an empty event list and true for any other.
                historyFlag.postValue(it.isNullOrEmpty().not())
            }
        }
    }

    private fun showFoodDetails(food: Food, category: MealCategory) {
        // The food's time, or 0L, becomes the source id, and its description becomes the note.
        if (state.value != null) {
            state.value = FoodNoteItem(
                food.time ?: 0L,
                category,
                food,
                note = food.description
            )
        }
    }

    private fun showMeasurePicker(
        food: Food,
        measures: List<FoodMeasure>?,
        category: MealCategory,
        mode: Int
    ) {
        if (state.value != null) {
            // Opens the measure step with no measure chosen yet. Measures may be null for search
            // results that lack them.
            state.value = FoodItemWithMeasure(
                food.time ?: 0L,
                category,
                food,
                measures,
                null,
                mode
            )
        }
    }
}
