/*
 * Runs food entry logging, editing and deletion against the food API, and builds macronutrient
 * pie-chart slices for a selected food. Edit and log first call validateFood, which sets a valid
 * or violation state on the shared state LiveData right away; only then do they launch a
 * viewModelScope coroutine that posts FoodLoading and then a success or error state. Deletion
 * skips validation. HTTP failures are mapped through ErrorMapper, and their error is carried in
 * the error state.
 */
package app.food.result

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.food.FoodApi
import app.error.ErrorMapper
import app.profile.common.ApiException
import com.calnovex.patient.food.views.MacroNutrientView
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodMeasure
import com.calnovex.patient.models.food.NutrientType
import food.list.R
import retrofit2.HttpException
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddFoodViewModel(private val foodDataSource: FoodApi) : ViewModel() {

    /**
     * Observers read every outcome here; coroutines write with postValue, but validateFood writes
     * with value, so it must be called on the main thread.
     */
    val state = MutableLiveData<FoodEntryState>()
    /**
     * Holds the most recently launched request; each delete, edit or log call overwrites it.
     */
    private var job: Job? = null

    fun deleteFood(patientId: String, eventId: String) {
        job = viewModelScope.launch {
            try {
                state.postValue(FoodLoading(loading = true, food = null))
                // Success depends on the archived flag of the response, so a reply with archived
                // false becomes a FoodDeleteError with no error detail.
                val result = foodDataSource.deleteFood(patientId, eventId, false)
                if (result.archived)
                    state.postValue(FoodDeleted(loading = false, food = null, error = null))
                else
                    state.postValue(FoodDeleteError(loading = false, food = null, error = null))
            } catch (e: Exception) {
                // Only HttpException failures carry an API error to map; any other exception is reported
                // with a null error.
                if (e is HttpException) {
                    // The mapped exception is cast to ApiException, and its error becomes the
                    // error of the state.
                    val apiError = ErrorMapper.toApiException(e) as ApiException
                    state.postValue(FoodDeleteError(loading = false, food = null, error = apiError.error))
                } else
                    state.postValue(FoodDeleteError(loading = false, food = null, error = null))
            }
        }
    }

    fun editFood(foodEntry: Food, patientId: String, eventId: String) {
        // When validation fails nothing is launched, and state already holds the FoodListResult
        // with the violation.
        if (validateFood(foodEntry))
            job = viewModelScope.launch {
                try {
                    state.postValue(FoodLoading(loading = true, food = null))
                    // Time, id and type are cleared on the caller's own Food object before
                    // sending, so it stays changed even if the update fails.
                    foodEntry.time = null
                    foodEntry.id = null
                    foodEntry.type = null
                    val result = foodDataSource.updateFood(foodEntry, patientId, eventId)
                    state.postValue(FoodEdited(loading = false, food = result))
                } catch (e: Exception) {
                    if (e is HttpException) {
                        val apiError = ErrorMapper.toApiException(e) as ApiException
                        state.postValue(FoodEditError(loading = false, food = null, error = apiError.error))
                    } else
                        state.postValue(FoodEditError(loading = false, food = null, error = null))
                }
            }
    }

    /**
     * Builds one slice each for carbs, fat and protein, plus a slice for calories they leave
     * uncovered, all scaled by measure and portion.
     */
    fun buildMacroNutrients(
        portion: Float?,
        selectedFoodItem: Food,
        foodMeasure: FoodMeasure?,
        context: Context
    ): MutableList<MacroNutrientView.PieChartData> {
        val pieEntries = mutableListOf<MacroNutrientView.PieChartData>()
        val totalCalories =
            selectedFoodItem.calculateEnergy(foodMeasure?.measure, portion)?.let { it.roundToInt() }
        val carbs = selectedFoodItem.calculateNutrient(
            NutrientType.CARBOHYDRATES, foodMeasure?.measure, portion
        )?.let { it.roundToInt() }
        val fat = selectedFoodItem.calculateNutrient(
            NutrientType.TOTAL_FAT, foodMeasure?.measure, portion
        )?.let { it.roundToInt() }
        val protein = selectedFoodItem.calculateNutrient(
            NutrientType.PROTEIN, foodMeasure?.measure, portion
        )?.let { it.roundToInt() }
        // Example: 10.4 g of carbs rounds to 10, and with a factor of 4 calories per gram
        // calorieCarbs is 40; a null amount leaves its calories null.
        val calorieCarbs = carbs?.times(NutrientType.CARBOHYDRATES.caloriePerGram)
        val calorieFat = fat?.times(NutrientType.TOTAL_FAT.caloriePerGram)
        val calorieProtein = protein?.times(NutrientType.PROTEIN.caloriePerGram)
        pieEntries.add(
            MacroNutrientView.PieChartData(
                carbs ?: 0,
                ContextCompat.getColor(context, R.color.carbohydrates),
                null,
                context.getString(NutrientType.CARBOHYDRATES.shortNameId),
                totalCalories ?: 0,
                calorieCarbs ?: 0
            )
        )
        pieEntries.add(
            MacroNutrientView.PieChartData(
                fat ?: 0,
                ContextCompat.getColor(context, R.color.fat),
                null,
                context.getString(NutrientType.TOTAL_FAT.shortNameId),
                totalCalories ?: 0,
                calorieFat ?: 0
            )
        )
        pieEntries.add(
            MacroNutrientView.PieChartData(
                protein ?: 0,
                ContextCompat.getColor(context, R.color.protein),
                null,
                context.getString(NutrientType.PROTEIN.shortNameId),
                totalCalories ?: 0,
                calorieProtein ?: 0
            )
        )
        // Calories not covered by the three macronutrients
        var remainingCalories: Float? =
            totalCalories?.minus((calorieCarbs ?: 0) + (calorieProtein ?: 0) + (calorieFat ?: 0))?.toFloat()
        // Only exact zeros match, and a null value is not 0, so missing data skips this case; when
        // all four are zero, one empty remaining slice with totals of 1 is added.
        if (calorieCarbs == 0 && calorieFat == 0 && calorieProtein == 0 && totalCalories == 0) {
            pieEntries.add(
                MacroNutrientView.PieChartData(
                    0,
                    ContextCompat.getColor(context, R.color.remaining),
                    null,
                    null,
                    1,
                    1
                )
            )
        } else if ((remainingCalories ?: 0f) > 0.45f) {
            // remainingCalories comes from whole numbers, so above 0.45 means at least 1 calorie:
            // total 200 minus 40, 90 and 40 leaves a 30-calorie slice; a null total adds none.
            pieEntries.add(
                MacroNutrientView.PieChartData(
                    remainingCalories!!.toInt(),
                    ContextCompat.getColor(context, R.color.remaining),
                    null,
                    null,
                    totalCalories ?: 0,
                    remainingCalories!!.toInt()
                )
            )
        }
        return pieEntries
    }

    /**
     * A null food gives a null violation, which counts as empty, so the method returns true and
     * sets FoodValid.
     */
    fun validateFood(food: Food?): Boolean {
        val violation = food?.validate()
        if (!violation.isNullOrEmpty()) {
            state.value = FoodListResult(loading = false, food = food, error = violation)
            return false
        }
        state.value = FoodValid(loading = false, food = food)
        return true
    }

    /**
     * Clears the entry's id before adding, then publishes the Food returned by the API as
     * FoodLogged.
     */
    fun logFood(foodEntry: Food, patientId: String) {
        if (validateFood(foodEntry))
            job = viewModelScope.launch {
                try {
                    state.postValue(FoodLoading(loading = true, food = null))
                    foodEntry.id = null
                    val result = foodDataSource.addFood(foodEntry, patientId)
                    state.postValue(FoodLogged(loading = false, food = result))
                } catch (e: Exception) {
                    if (e is HttpException) {
                        val apiError = ErrorMapper.toApiException(e) as ApiException
                        state.postValue(FoodLogError(loading = false, food = null, error = apiError.error))
                    } else
                        state.postValue(FoodLogError(loading = false, food = null, error = null))
                }
            }
    }
}
