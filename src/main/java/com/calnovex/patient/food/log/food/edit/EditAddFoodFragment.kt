/*
 * Edits or deletes a food already in the log, building on BaseAddFoodFragment. When
 * foodLogViewModel emits a FoodMeasureItem state, the food's details and its measure are shown.
 * Confirming writes the category, time, serving, unit and base value into the selected item and
 * sends it to searchViewModel.editFood. The delete menu action opens a confirmation dialog whose
 * positive button calls deleteFood. Later empty and success states reset or dismiss that dialog,
 * but only once it exists and is added.
 */
package com.calnovex.patient.food.log.food.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.calnovex.patient.dialogs.SimpleActionDialog
import com.calnovex.patient.food.log.food.BaseAddFoodFragment
import com.calnovex.patient.models.food.FoodMeasure
import app.storage.UserPreferences
import java.util.Locale
import org.koin.android.ext.android.inject
import food.list.CategoryState
import food.list.FoodMeasureItem
import food.list.R.menu as MarginlessWidget
import food.list.SelectionModes
import food.list.StringRes
import ui.binding2.NutritionBinding

class EditAddFoodFragment : BaseAddFoodFragment() {

    private val viewModel: UserPreferences by inject()

    /**
     * Created anew on each delete request, so the state callbacks check isInitialized before
     * touching it.
     */
    lateinit var confirmationDialog: SimpleActionDialog

    private fun showDeleteConfirmation() {
        confirmationDialog =
            SimpleActionDialog.factory.newInstance(
                String.format(
                    getString(StringRes.delete_food_confirmation_text),
                    binding.proteinView.text
                ),
                getString(StringRes.delete_food_confirmation_title),
                StringRes.delete, StringRes.cancel, StringRes.close
            )
        activity?.supportFragmentManager?.let { confirmationDialog.show(it, "") }
        // Reads the view model state when the button is clicked, not when the dialog opened. The
        // analytics event is logged even if no delete call was made because the user id or item id
        // was null.
        confirmationDialog.positiveListener = View.OnClickListener {
            val state = foodLogViewModel.state.value
            if (state is FoodMeasureItem) {
                val userId = viewModel.userId
                if (userId != null) {
                    state.selectedFoodItem.id?.let { searchViewModel.deleteFood(userId, it) }
                }
                analytics.logEvent("food_delete", state.category.categoryName.lowercase(Locale.US))
            }
        }

        // The dialog is only dismissed from here on cancel; after a delete it is dismissed by
        // onSuccessState.
        confirmationDialog.negativeListener = View.OnClickListener { confirmationDialog.dismissAllowingStateLoss() }
    }

    override fun onBackRequested() {
        foodLogViewModel.showFood(SelectionModes.food_home, null, false)
    }

    override fun onConfirmServing() {
        val userId = viewModel.userId
        if (userId != null) {
            val state = foodLogViewModel.state.value
            if (state is FoodMeasureItem) {
                // Stays empty if the text is blank or has no comma; for example "cup, 240 g" gives
                // "cup".
                var measureUser = ""
                // Null when the input is not a plain number, such as "" or "1,5", and that null is
                // stored as servingSize.
                val serving = binding.amountInput.text.toString().toFloatOrNull()
                // Without a selected measure, the unit is the text before the first comma
                binding.sodiumView.text.run {
                    if (isNotBlank()) {
                        val index = indexOf(",")
                        if (index >= 0) {
                            measureUser = subSequence(0, index).toString()
                        }
                    }
                }

                // A selected measure's name overrides the parsed unit; a null name keeps the
                // parsed text.
                state.measure?.run {
                    name?.let { measureUser = it }
                }
                state.selectedFoodItem.foodCategory =
                    state.category
                state.selectedFoodItem.time =
                    state.sourceId
                state.selectedFoodItem.servingSize =
                    serving
                state.selectedFoodItem.isQuickAdd = false

                state.selectedFoodItem.servingUnit =
                    measureUser
                // With no selected measure, the item's existing base value is kept.
                state.selectedFoodItem.baseValue =
                    state.measure?.measure ?: state.selectedFoodItem.baseValue
                // The item's fields are already changed in place, even if it has no id and the
                // edit is never sent.
                state.selectedFoodItem.id?.let {
                    searchViewModel.editFood(state.selectedFoodItem, userId, it)
                    analytics.logEvent("food_edit", state.category.categoryName.lowercase(Locale.US))
                }
            }
        }
    }

    override fun onEmptyState() {
        // reset() runs only while the dialog is showing, so no dialog is created here.
        if (this::confirmationDialog.isInitialized && confirmationDialog.isAdded) {
            confirmationDialog.reset()
        }
    }

    override fun onSuccessState() {
        if (this::confirmationDialog.isInitialized && confirmationDialog.isAdded) {
            confirmationDialog.dismiss()
        }
    }

    override fun onFoodStateUpdated(state: CategoryState) {
        if (state is FoodMeasureItem) {
            // Used only when the state has no chosen measure; it is null if the list is null or
            // empty.
            val selectedMeasure = state.measures?.firstOrNull()
            this.bindFoodDetails(state.selectedFoodItem, state.category, state.measure ?: selectedMeasure)
            analytics.logScreen("food/home/edit_" + state.selectedFoodItem.foodCategory.categoryName.lowercase(Locale.US))
            activity?.setTitle(getString(StringRes.edit_food))
            binding.saveButton.setText(getString(StringRes.save))
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(MarginlessWidget.menu_edit_food, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NutritionBinding.inflate(inflater, container, false)
        // Needed for onCreateOptionsMenu to run and show the delete action.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            SelectionModes.action_delete -> {
                showDeleteConfirmation()
                // Returning true consumes the delete item, so the superclass does not also handle
                // it.
                true
            }
            else ->
                super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Passes the list of measures along with the current measure to the view model. With
            // no current measure, one is built from the item's serving unit and base value, using
            // 0 when the base value is null.
            binding.fiberLayout -> {
                val state = foodLogViewModel.state.value
                if (state != null && state is FoodMeasureItem) {
                    val food = state.selectedFoodItem
                    val measure =
                        state.measure ?: FoodMeasure(food.servingUnit, food.baseValue ?: 0f)
                    foodLogViewModel.updateFoodMeasures(
                        state.measures,
                        measure
                    )
                }
            }
        }
    }
}
