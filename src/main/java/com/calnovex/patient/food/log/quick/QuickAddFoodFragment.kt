/*
 * Concrete quick-add screen that reacts to the shared model's FoodNoteItem. It loads the food,
 * note, category and source into QuickAddViewModel, sets the title and label, and binds the form
 * only when a food exists. The submit button starts dimmed, submit logs the food for the stored
 * user, and back asks the shared model to reload the category.
 */
package com.calnovex.patient.food.log.quick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.binding2.FormBinding
import food.list.CategoryState
import food.list.FoodNoteItem
import food.list.SelectionModes
import food.list.StringRes
import java.util.Locale
import org.koin.android.ext.android.inject
import app.storage.UserPreferences

open class QuickAddFoodFragment : BaseQuickAddFragment() {
    private val userPreferences: UserPreferences by inject()

    override fun onBackPressed() {
        quickAddViewModel.reloadCategory(SelectionModes.RELOAD_CATEGORY)
    }

    override fun onSaveSuccess() {}

    override fun handleState(state: CategoryState) {
        // Locale.US keeps lowercasing independent of the device language; a category named "Snack"
        // yields "food/home/search/quick_add_snack".
        analytics.trackScreen(
            "food/home/search/quick_add_${state.category.categoryName.lowercase(Locale.US)}"
        )

        when (state) {
            is FoodNoteItem -> {
                logFoodViewModel.loadFood(
                    state.food,
                    state.note,
                    state.category,
                    state.sourceId
                )
                binding.labelView.setText(state.category.categoryName)
                // With no food this is a new entry: the category name is used as the description
                // hint and bindFood is not called.
                if (state.food == null) {
                    activity?.title = getString(StringRes.TITLE_NEW_FOOD)
                    binding.commentInput.hint = state.category.categoryName
                } else {
                    activity?.title = getString(StringRes.TITLE_EDIT_FOOD)
                }

                state.food?.let { bindFood(it, state.note) }
            }

            else -> {}
        }
    }

    override fun onSubmitRequested() {
        // Nothing is logged when no user ID is stored.
        userPreferences.userId?.let { userId ->
            logFoodViewModel.logFood(userId, collectNutrients())
        }
    }

    override fun onErrorDismissed() = Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The submit button starts dimmed until a QuickFoodDefaultState sets enableSubmit.
        setEnabledAlpha(false)
    }
}
