/*
 * Edits a previously logged quick-add food entry on top of BaseQuickAddFragment. A
 * FoodDescriptionItem state sets up the screen and loads the entry into logFoodViewModel.
 * Submitting sends the collected nutrients through editFood. The delete menu item opens a
 * confirmation dialog whose positive button calls deleteFood. The dialog field is set only once
 * delete is chosen, so the error and save callbacks check that it exists and is showing before
 * using it.
 */
package com.calnovex.patient.food.log.quick.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.storage.UserPreferences
import com.calnovex.patient.dialogs.SimpleActionDialog
import com.calnovex.patient.food.log.quick.BaseQuickAddFragment
import food.list.CategoryState
import food.list.FoodDescriptionItem
import food.list.R
import java.util.Locale
import org.koin.android.ext.android.getKoin
import ui.binding2.FormBinding

class EditQuickAddFoodFragment : BaseQuickAddFragment() {
	private lateinit var confirmationDialog: SimpleActionDialog
	override fun onBackPressed() {
		val issue = null
		quickAddViewModel.showFood(R.id.food_log_home, issue, false)
	}

	override fun onErrorDismissed() {
		// The dialog is reset only while it is attached, so a later error can be retried from it.
		if (!(::confirmationDialog.isInitialized && confirmationDialog.isAdded)) {
			return
		}
		confirmationDialog.reset()
	}

	override fun onSaveSuccess() {
		if (!(::confirmationDialog.isInitialized && confirmationDialog.isAdded)) {
			return
		}
		confirmationDialog.dismiss()
	}

	override fun handleState(state: CategoryState) {
		if (state !is FoodDescriptionItem) {
			return
		}
		// Locale.US keeps the screen name independent of device language, e.g. category
		// "Breakfast" gives "food/home/quick_edit_breakfast".
		val categoryLowerCase = state.category.categoryName.lowercase(Locale.US)
		analytics.logScreen("food/home/quick_edit_$categoryLowerCase")
		activity?.setTitle(getString(R.string.edit_quick_add_food_title))
		binding.submitButton.setText(getString(R.string.save))
		binding.labelView.setText(state.category.categoryName)
		// Loading runs before the null check, so the view model gets the category and sourceId
		// even when food is null; only field binding is skipped.
		logFoodViewModel.loadFood(state.food, state.description, state.category, state.sourceId)
		val food = state.food
		if (food == null) {
			return
		}
		bindFood(food, state.description)
	}

	override fun onSubmitRequested() {
		val userId = lazyDependency.userId
		if (userId == null) {
			return
		}
		// A null nutrient list is sent as empty rather than cancelling the edit.
		logFoodViewModel.editFood(userId, collectNutrients() ?: emptyList())
	}

	override fun onCreateOptionsMenu(
		menu: Menu,
		inflater: MenuInflater
	) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.edit_quick_add_food, menu)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		parent: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FormBinding.inflate(inflater, parent, false)
		// Without this, onCreateOptionsMenu is not called and the delete item never appears.
		setHasOptionsMenu(true)
		return binding.root
	}

	override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
		if (menuItem.itemId == R.id.action_delete_food) {
			showDeleteConfirmation()
			return true
		}
		return super.onOptionsItemSelected(menuItem)
	}

	private val lazyDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoin().get<UserPreferences>()
	}

	private fun showDeleteConfirmation() {
		val confirmationTemplate = getString(R.string.delete_food_confirmation_text)
		// The title embeds the current comment input text.
		val title = String.format(confirmationTemplate, binding.commentInput.text)
		val message = getString(R.string.delete_food_confirmation_message)
		confirmationDialog = SimpleActionDialog.factory.newInstance(
			title, message, R.string.delete_food_confirm, R.string.delete_food_cancel, R.string.delete_food_dismiss
		)
		// With no activity the dialog is not shown, but the listeners are still set.
		activity?.supportFragmentManager?.let { confirmationDialog.show(it, "") }
		confirmationDialog.positiveListener = View.OnClickListener setPositiveListener@{
			// The state is read at click time, not when the dialog opened.
			val item = quickAddViewModel.state.value
			if (item !is FoodDescriptionItem) {
				return@setPositiveListener
			}
			val userId = lazyDependency.userId
			if (userId != null) {
				item.food?.id?.let {
					logFoodViewModel.deleteFood(userId, it)
				}
			}
			// This event is logged even when a missing user id or food id means no delete was
			// requested.
			analytics.logEvent("food_delete", item.category.categoryName.lowercase(Locale.US))
		}
		confirmationDialog.negativeListener = View.OnClickListener {
			confirmationDialog.dismissAllowingStateLoss()
		}
	}
}
