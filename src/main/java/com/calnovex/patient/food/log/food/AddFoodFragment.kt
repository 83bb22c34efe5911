/*
 * Adds one chosen food to the patient's log, building on BaseAddFoodFragment. Each time the
 * category state carries a selected item, the screen shows its details with the chosen measure or
 * the first available one. A tap on fiberLayout sends the current measure, or one built from the
 * item, back to foodLogViewModel. Confirming writes the amount, unit, category and base value into
 * the selected item and passes it with the user id to searchViewModel.logFood. Going back reloads
 * the category in default mode.
 */
package com.calnovex.patient.food.log.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnovex.patient.models.food.FoodMeasure
import ui.binding2.NutritionBinding
import food.list.CategoryState
import food.list.FoodItemWithMeasure
import food.list.SelectionModes
import org.koin.android.ext.android.inject
import app.storage.UserPreferences
import java.util.Locale

class AddFoodFragment: BaseAddFoodFragment() {
    private val session: UserPreferences by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onBackRequested() {
        foodLogViewModel.reloadCategory(SelectionModes.DEFAULT)
    }

    override fun onConfirmServing() {
        // Nothing is logged when no user id is stored or the state holds no selected item with a
        // measure.
        session.userId?.let { patientId ->
            val state = foodLogViewModel.state.value
            if (state is FoodItemWithMeasure) {
                // Empty or non-numeric input gives a null serving size rather than an error.
                val amount = binding.amountInput.text.toString().toFloatOrNull()
                // Unit is the text before the first comma; empty when there is no comma
                val unit = binding.sodiumView.text?.let { text ->
                    var before = ""
                    if (!text.isBlank()) {
                        // For example, "cup, 240 g" yields "cup"; a null view text leaves the unit
                        // null.
                        val index = text.indexOf(",")
                        if (index >= 0) {
                            before = text.subSequence(0, index).toString()
                        }
                    }
                    before
                }
                // A chosen measure's name takes priority over the text parsed from the view.
                val finalUnit = state.measure?.name ?: unit

                // The edits go straight into the item held by the current state.
                state.selectedFoodItem.apply {
                    foodCategory = state.category
                    time = state.sourceId
                    servingSize = amount
                    isQuickAdd = false
                    servingUnit = finalUnit
                    // Without a chosen measure, the item keeps its existing base value.
                    baseValue = state.measure?.measure ?: baseValue
                }
                searchViewModel.logFood(state.selectedFoodItem, patientId)
                analytics.trackEvent("food_record",
                    state.selectedFoodItem.foodCategory.categoryName.lowercase(Locale.US))
            }
        }
    }

    override fun onSuccessState() {}
    override fun onEmptyState() {}

    override fun onFoodStateUpdated(state: CategoryState) {
        analytics.trackScreen("food/home/search/add_${state.category.categoryName.lowercase(Locale.US)}")
        if (state is FoodItemWithMeasure) {
            // This is null when the measure list is null or empty.
            val defaultMeasure = state.measures?.firstOrNull()
            bindFoodDetails(state.selectedFoodItem, state.category, state.measure ?: defaultMeasure)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NutritionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onClick(v: View?) {
        if (v == binding.fiberLayout) {
            val state = foodLogViewModel.state.value
            state?.apply {
                if (this is FoodItemWithMeasure) {
                    // The fallback uses a base value of 0f when the item has none.
                    val measure = measure ?: FoodMeasure(selectedFoodItem.servingUnit,
                        selectedFoodItem.baseValue ?: 0f)
                    foodLogViewModel.updateMeasures(measures, measure)
                }
            }
        }
    }
}
