/*
 * Backs a quick-add food screen. loadFood puts a QuickFoodDefaultState into the single state
 * LiveData, and the update methods check each field as the user types and recompute enableSubmit.
 * logFood or editFood then validate the whole Food before sending it through FoodApi in
 * viewModelScope. Apart from loadFood, buildNutrientList and deleteFood, every method does nothing
 * unless state holds a QuickFoodDefaultState, so loadFood must run first. Network results replace
 * that state with loading, logged, edited, deleted or error states for the screen to observe.
 */
package app.food

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.food.FoodApi
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.MealCategory
import com.calnovex.patient.models.food.NutrientForPost
import com.calnovex.patient.models.food.NutrientType
import food.list.StringRes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.profile.common.ApiException
import java.util.Locale

class QuickAddViewModel(private val foodDataSource: FoodApi, private val analytics: AnalyticsTracker) :
    ViewModel() {

    /**
     * Holds the most recently launched request; each log, edit or delete overwrites it.
     */
    private var job: Job? = null

    /**
     * The single observable screen state; the field setters and submit methods only act while it
     * holds QuickFoodDefaultState.
     */
    val state = MutableLiveData<FoodWrapper>()

    /**
     * Collects only the non-null values, in a fixed order: energy in cal, then carbohydrates,
     * protein, sugar and fat in g. For example, eCal = 200 with the rest null gives one ENERGY
     * entry, and all five null gives null rather than an empty list.
     */
    fun buildNutrientList(
        eCal: Float?,
        pro: Float?,
        carb: Float?,
        sug: Float?,
        fat: Float?
    ): List<NutrientForPost>? {
        val nutrients = ArrayList<NutrientForPost>()
        if (eCal != null) nutrients.add(
            NutrientForPost(
                NutrientType.ENERGY.code,
                eCal,
                "cal"
            )
        )
        if (carb != null) nutrients.add(
            NutrientForPost(
                NutrientType.CARBOHYDRATES.code,
                carb,
                "g"
            )
        )
        if (pro != null) nutrients.add(
            NutrientForPost(
                NutrientType.PROTEIN.code,
                pro,
                "g"
            )
        )
        if (sug != null) nutrients.add(
            NutrientForPost(
                NutrientType.SUGAR.code,
                sug,
                "g"
            )
        )
        if (fat != null) nutrients.add(
            NutrientForPost(
                NutrientType.TOTAL_FAT.code,
                fat,
                "g"
            )
        )
        return if (nutrients.isEmpty()) null else nutrients
    }

    /**
     * Emits a loading state, then asks FoodApi to delete the event with false as its third
     * argument. The result counts as deleted only when the returned item is archived; any other
     * outcome or thrown exception becomes QuickFoodDeleteErrorState.
     */
    fun deleteFood(patientId: String, eventId: String) {
        job = viewModelScope.launch {
            try {
                state.value = (QuickFoodLoadingState(null))
                val deleteFood = foodDataSource.deleteFood(patientId, eventId, false)
                if (deleteFood.archived) {
                    state.value = (QuickFoodDeletedState(null))
                } else {
                    state.value = (QuickFoodDeleteErrorState(null))
                }
            } catch (e: Exception) {
                when (e) {
                    is ApiException -> {
                        state.value = (QuickFoodDeleteErrorState(null))
                    }
                    else -> {
                        state.value = (QuickFoodDeleteErrorState(null))
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the current food as a quick-add version 2 entry with the given nutrients, clearing
     * time, base unit, base value and type, then validates it. Only a valid food that already has
     * an id is sent to updateFood; otherwise the validation errors go back into the default state.
     * The edit analytics event fires in both cases.
     */
    @SuppressLint("TimberArgCount")
    fun editFood(
        patientId: String,
        nutrientList: List<NutrientForPost>,
    ) {
        val curState = state.value
        if (curState is QuickFoodDefaultState) {
            val userFood: Food? = curState.foodItem
            userFood?.nutrient = nutrientList

            userFood?.time = null;
            userFood?.baseUnit = null
            userFood?.baseValue = null

            userFood?.foodCategory = curState.foodCategory
            userFood?.isQuickAdd = true
            userFood?.quickAddVersion = 2
            userFood?.type = null;

            val errors: List<Pair<Food.ValidationError, Int>>? = userFood?.validate()
            // A null food gives null errors, and a food without an id also falls to the else
            // branch, where the map stays empty unless validate returned entries.
            if (errors !== null && errors.isEmpty() && userFood?.id != null) {
                job = viewModelScope.launch {
                    try {
                        // postValue is used because this runs inside the coroutine; the loading
                        // state carries no food.
                        state.postValue(QuickFoodLoadingState(null))
                        val edited: Food = foodDataSource.updateFood(
                            food = userFood.copy(),
                            date = patientId,
                            foodId = userFood.id!!
                        )

                        state.postValue(QuickFoodEditedState(edited))
                    } catch (e: Exception) {
                        // ApiException maps to the generic QuickFoodErrorState, while any other
                        // failure maps to QuickFoodEditErrorState.
                        when (e) {
                            is ApiException -> {
                                state.postValue(QuickFoodErrorState(null))
                            }
                            else -> {
                                state.postValue(QuickFoodEditErrorState(null))
                            }
                        }
                    }
                }

            } else {
                // Later entries from validate overwrite earlier ones that have the same error key.
                val validationMap = mutableMapOf<Food.ValidationError, Int>()
                if (errors !== null) {
                    errors.forEach {
                        validationMap[it.first] = it.second
                    }
                }

                // showActionBtnError is set only when the serving unit failed; submit stays
                // disabled until a field setter clears the errors.
                state.value = curState.copy(
                    validationError = validationMap,
                    enableSubmit = false,
                    showActionBtnError = validationMap.containsKey(
                        Food.ValidationError.VALIDATION_FAILED_SERVING_UNIT
                    )
                )
            }


            // Runs after either branch, so an attempt that fails validation is still tracked; the
            // category name is lowercased with Locale.US so the value does not vary with device
            // language.
            analytics.trackEditEvent(
                "food_edit",
                curState.foodCategory.categoryName.lowercase(Locale.US)
            )
        }

    }

    /**
     * enableSubmit starts true only if a non-null food passes validate with no errors; a null food
     * gives null errors and so a disabled button.
     */
    fun loadFood(food2: Food?, searchQuery: String?, foodCategory: MealCategory, timestamp: Long) {
        val errors = food2?.validate()
        val enableSubmit = errors?.isEmpty() == true;
        state.value = QuickFoodDefaultState(
            foodItem = food2,
            searchQuery = searchQuery,
            timestamp = timestamp,
            foodCategory = foodCategory,
            enableSubmit = enableSubmit,
        )
    }

    /**
     * Unlike editFood, this stamps the state's timestamp on the food and clears its id before
     * validating. A valid food goes to addFood and any failure posts QuickFoodErrorState, while
     * invalid input writes the errors back as editFood does.
     */
    fun logFood(patientId: String, nutrients: List<NutrientForPost>?) {

        val curState = state.value
        if (curState is QuickFoodDefaultState) {
            val userFood: Food? = curState.foodItem
            userFood?.nutrient = nutrients
            userFood?.time = curState.timestamp
            userFood?.foodCategory = curState.foodCategory
            userFood?.isQuickAdd = true
            userFood?.quickAddVersion = 2

            userFood?.baseUnit = null
            userFood?.baseValue = null
            userFood?.id = null

            val errors: List<Pair<Food.ValidationError, Int>>? = userFood?.validate()
            if (errors !== null && errors.isEmpty()) {
                job = viewModelScope.launch {
                    try {
                        // This loading state keeps the food being sent, unlike the edit and delete
                        // paths.
                        state.postValue(QuickFoodLoadingState(userFood))
                        val logged: Food? = foodDataSource.addFood(userFood, patientId)
                        state.postValue(QuickFoodLoggedState(logged))
                    } catch (e: Exception) {
                        state.postValue(QuickFoodErrorState(null))
                    }
                }

            } else {
                val validationMap = mutableMapOf<Food.ValidationError, Int>()
                if (errors !== null) {
                    errors.forEach {
                        validationMap[it.first] = it.second
                    }
                }

                state.value = curState.copy(
                    validationError = validationMap,
                    enableSubmit = false,
                    showActionBtnError = validationMap.containsKey(
                        Food.ValidationError.VALIDATION_FAILED_SERVING_UNIT
                    )
                )
            }


            analytics.trackEvent(
                "food_record",
                curState.foodCategory.categoryName.lowercase(Locale.US)
            )
        }
    }


    fun updateDescription(description: String?) {

        // when the user types stuff, validate if input is good, and enable/disable submit button

        // update the current state
        val curState = state.value
        if (curState is QuickFoodDefaultState) {

            // validate the user text
            if (description.isNullOrEmpty() || description.isBlank()) {
                if (!curState.validationError.containsKey(Food.ValidationError.VALIDATION_FAILED_DESCRIPTION)) {
                    curState.validationError[Food.ValidationError.VALIDATION_FAILED_DESCRIPTION] =
                        StringRes.errorEmptyDescription
                } else {
                    curState.validationError.remove(Food.ValidationError.VALIDATION_FAILED_DESCRIPTION)
                }
            } else {
                // validated and passed
                curState.validationError.remove(Food.ValidationError.VALIDATION_FAILED_DESCRIPTION)
            }

            // The Food inside the current state is changed directly rather than replaced.
            curState.foodItem?.description = description

            // Data class copy reuses the same validationError map, which was just mutated in
            // place, so enableSubmit reflects the errors of every field, not only the description.
            state.value = curState.copy(
                enableSubmit = curState.validationError.isEmpty()
            )

        }
    }

    /**
     * Follows the same pattern as updateDescription for the serving unit, and also clears
     * showActionBtnError so the warning from a failed submit disappears once the user edits this
     * field.
     */
    fun updateServingUnit(servingUnit: String?) {
        val curState = state.value
        if (curState is QuickFoodDefaultState) {

            if (servingUnit.isNullOrEmpty() || servingUnit.isBlank()) {
                if (!curState.validationError.containsKey(Food.ValidationError.VALIDATION_FAILED_SERVING_UNIT)) {
                    curState.validationError[Food.ValidationError.VALIDATION_FAILED_SERVING_UNIT] =
                        StringRes.errorRequired
                } else {
                    curState.validationError.remove(Food.ValidationError.VALIDATION_FAILED_SERVING_UNIT)
                }
            } else {
                curState.validationError.remove(Food.ValidationError.VALIDATION_FAILED_SERVING_UNIT)
            }

            curState.foodItem?.servingUnit = servingUnit

            state.value = curState.copy(
                enableSubmit = curState.validationError.isEmpty(),
                showActionBtnError = false
            )

        }
    }

    fun updateServingSize(servingSize: String?) {
        // Text that does not parse as a float, such as "abc" or an empty string, becomes null and
        // is treated as missing; "1.5" becomes 1.5f and removes the serving-size error.
        val servingSize = servingSize?.toFloatOrNull()

        val curState = state.value
        if (curState is QuickFoodDefaultState) {

            if (servingSize == null) {
                if (!curState.validationError.containsKey(Food.ValidationError.VALIDATION_FAILED_SERVING_SIZE)) {
                    curState.validationError[Food.ValidationError.VALIDATION_FAILED_SERVING_SIZE] =
                        StringRes.errorRequired
                } else {
                    curState.validationError.remove(Food.ValidationError.VALIDATION_FAILED_SERVING_SIZE)
                }
            } else {
                curState.validationError.remove(Food.ValidationError.VALIDATION_FAILED_SERVING_SIZE)
            }

            // Stores the parsed value, so an unparsable entry sets servingSize to null on the
            // food.
            curState.foodItem?.servingSize = servingSize

            state.value = curState.copy(
                enableSubmit = curState.validationError.isEmpty(),
            )

        }
    }
}
