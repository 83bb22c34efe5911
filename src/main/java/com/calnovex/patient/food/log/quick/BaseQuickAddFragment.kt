/*
 * Drives a quick-add food form. It fills the inputs from a Food, pushes every edit of description,
 * serving size and serving unit into QuickAddViewModel, and reads five nutrient fields by view ID
 * when a subclass submits. QuickAddViewModel's state comes back through onChanged, which toggles
 * the submit button's loading state, shows or hides three validation messages, sets the button's
 * alpha and hands foods to the shared FoodViewModel through showFood. CategoryState emissions from
 * the shared model go to the subclass's handleState, and the subclass decides what submit, back,
 * error dismissal and save success do.
 */
package com.calnovex.patient.food.log.quick

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.IconEditTextDataView
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.NutrientForPost
import com.calnovex.patient.models.food.NutrientType
import ui.binding2.FormBinding
import food.list.CategoryState
import food.list.FoodViewModel
import food.list.SelectionModes
import food.list.StringRes
import app.food.FoodWrapper
import app.food.QuickFoodErrorState as FoodWrapperError
import app.food.QuickFoodDeleteErrorState as FoodWrapperErrorDismissed
import app.food.QuickFoodEditedState as FoodWrapperFoodReady
import app.food.QuickFoodEditErrorState as FoodWrapperIdle
import app.food.QuickFoodLoadingState as FoodWrapperLoading
import app.food.QuickFoodDeletedState as FoodWrapperSaveSuccess
import app.food.QuickFoodLoggedState as FoodWrapperSubmitted
import app.food.QuickAddViewModel
import app.food.QuickFoodDefaultState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import text.toHtmlText
import app.res.ids.ViewUtils
import extensions.hideKeyboard
import extensions.setDecimalDigitsFilter
import extensions.showKeyboardWithDelay
import extensions.vibrate

abstract class BaseQuickAddFragment : BaseFragment(), Observer<FoodWrapper> {
    protected val quickAddViewModel: FoodViewModel by sharedViewModel()
    protected val logFoodViewModel: QuickAddViewModel by viewModel()
    protected val analytics: AnalyticsTracker by inject()
    /**
     * A subclass must assign this in onCreateView; onViewCreated and every helper here read it, so
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: FormBinding

    /**
     * Hooks each subclass fills in: handleState receives shared CategoryState emissions, and the
     * others run on submit click, on the error-dismissed state, on the saved state and on back
     * press.
     */
    abstract fun handleState(state: CategoryState)
    abstract fun onSubmitRequested()
    abstract fun onErrorDismissed()
    abstract fun onSaveSuccess()

    abstract fun onBackPressed()

    protected fun bindFood(food: Food, note: String?) {
        val context = context
        // Returns before touching any view when the fragment is not attached.
        context ?: return
        setupNameField(food, note)

        binding.noteInput.setDecimalDigitsFilter(1)

        // The text is set before the watcher is added, so filling the field does not send
        // updateServingSize; only later edits do.
        binding.noteInput.setText(food.getServingSizeText() ?: "")
        binding.noteInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                logFoodViewModel.updateServingSize(s?.toString())
            }
        })

        // A null unit leaves the field as it was, but the change listener is still attached.
        food.servingUnit?.let { unit -> binding.cityField.setValue(unit) }
        binding.cityField.setValueChangeListener { logFoodViewModel.updateServingUnit(it) }

        fillNutrientFields(food)

        // Tapping the container moves the cursor to the end of the serving size text, then focuses
        // it and opens the keyboard.
        binding.container.setOnClickListener {
            binding.noteInput.setSelection(binding.noteInput.text?.length ?: 0)
            binding.noteInput.requestFocus()
            binding.noteInput.showKeyboardWithDelay()
        }
        // The keyboard is hidden before the subclass's submit logic runs, and the click then
        // vibrates the button.
        binding.submitButton.setOnClickListener {
            binding.noteInput.hideKeyboard()
            onSubmitRequested()
            it?.vibrate()
        }
    }

    /**
     * Looks the field up by ID under the fragment's view; returns null if there is no view, no
     * such field, no value, or text that toFloat cannot parse (for example "1,5" or "").
     */
    private fun parseFloatField(fieldId: Int): Float? {
        return try {
            view?.findViewById<IconEditTextDataView>(fieldId)
                ?.getValue()?.toFloat()
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Each nutrient is null when its field is empty or unparsable. The values are passed in the
     * order energy, sugar, carbs, protein, total fat.
     */
    protected fun collectNutrients(): List<NutrientForPost>? {
        val energy = parseFloatField(SelectionModes.ENERGY_INPUT)
        val carbs = parseFloatField(SelectionModes.CARBOHYDRATES_INPUT)
        val sugar = parseFloatField(SelectionModes.SUGAR_INPUT)
        val protein = parseFloatField(SelectionModes.PROTEIN_INPUT)
        val totalFat = parseFloatField(SelectionModes.TOTAL_FAT_INPUT)
        return logFoodViewModel.buildNutrientList(
            energy,
            sugar,
            carbs,
            protein,
            totalFat
        )
    }

    private fun setupNameField(food: Food?, note: String?) {
        // The food's description takes priority; the note is shown only when the food or its
        // description is null.
        val description = food?.description ?: note
        binding.commentInput.setText(description?.toHtmlText())

        // Checked only when focus is lost, so a blank description is flagged once the user leaves
        // the field, not while typing.
        binding.commentInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) return@OnFocusChangeListener

            val description = binding.commentInput.text
            if (description.isNullOrBlank())
                showDescriptionError()
        }
        binding.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke sends the current description to the view model; the text set
                // above does not, because the watcher is added after it.
                logFoodViewModel.updateDescription(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Only nutrients that formatNutrient returns non-null for are written; the other fields keep
     * whatever value they held.
     */
    private fun fillNutrientFields(food: Food) {
        food.formatNutrient(NutrientType.TOTAL_FAT)?.let {
            binding.phoneField.setValue(it)
        }
        food.formatNutrient(NutrientType.ENERGY)?.let {
            binding.nameField.setValue(it)
        }
        food.formatNutrient(NutrientType.CARBOHYDRATES)?.let {
            binding.emailField.setValue(it)
        }
        food.formatNutrient(NutrientType.SUGAR)?.let {
            binding.zipField.setValue(it)
        }
        food.formatNutrient(NutrientType.PROTEIN)?.let {
            binding.addressField.setValue(it)
        }
    }

    protected fun hideDescriptionError() {
        ViewUtils.setVisible(binding.titleView, false)
    }

    private fun hideServingSizeError() {
        ViewUtils.setVisible(binding.summaryView, false)
    }

    private fun hideServingUnitError() {
        binding.cityField.setError(null)
        ViewUtils.setVisible(binding.hintView, false)
    }

    private fun clearErrors() {
        hideDescriptionError()
        hideServingSizeError()
        hideServingUnitError()
    }

    private fun setLoading(loading: Boolean) {
        binding.submitButton.setLoading(loading)
    }

    protected fun showDescriptionError() {
        // The event is logged on every call, including each validation state that still carries a
        // description error.
        analytics.logEvent("log_food_validation", "no_description")
        binding.commentInput.hint = "-"
        ViewUtils.setVisible(binding.titleView, true)
    }

    private fun showNoServingSizeError() {
        analytics.logEvent("log_food_validation", "no_serving_size")
        ViewUtils.setVisible(binding.summaryView, true)
    }

    private fun showNoServingUnitError() {
        analytics.logEvent("log_food_validation", "no_serving_unit")
        binding.cityField.setError(StringRes.ERROR_SERVING_UNIT)
    }

    /**
     * Each of the three errors is shown or hidden on its own, so a map holding only the
     * serving-size key shows that message and hides the description and unit errors.
     */
    private fun showValidationErrors(error: Map<Food.ValidationError, Int>) {
        if (error.containsKey(Food.ValidationError.VALIDATION_FAILED_DESCRIPTION)) {
            showDescriptionError()
        } else {
            hideDescriptionError()
        }

        if (error.containsKey(Food.ValidationError.VALIDATION_FAILED_SERVING_SIZE)) {
            showNoServingSizeError()
        } else {
            hideServingSizeError()
        }
        if (error.containsKey(Food.ValidationError.VALIDATION_FAILED_SERVING_UNIT)) {
            showNoServingUnitError()
        } else {
            hideServingUnitError()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emissions that are not a CategoryState are ignored.
        quickAddViewModel.state.observe(viewLifecycleOwner) {
            (it as? CategoryState)?.let(::handleState)
        }

        logFoodViewModel.state.observe(viewLifecycleOwner, this)

        // The callback is tied to this fragment's lifecycle. While the fragment is started it
        // takes the back press instead of the default behaviour, so the subclass's onBackPressed
        // decides what back does.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
            binding.noteInput.hideKeyboard()
        }
    }

    protected fun setEnabledAlpha(enabled: Boolean) {
        // Only the alpha changes; the click listener stays attached whatever the value.
        binding.submitButton.alpha = if (enabled) 1f else 0.2f
    }

    override fun onChanged(state: FoodWrapper) {
        when (state) {
            is FoodWrapperLoading -> setLoading(true)

            is FoodWrapperSubmitted -> {
                setLoading(false)
                // Loading is stopped before this check, so a submitted state without a food only
                // clears the spinner.
                state.foodItem ?: return
                quickAddViewModel.showFood(SelectionModes.SUBMITTED_DESTINATION, state.foodItem, true)
            }

            is FoodWrapperError -> {
                setLoading(false)
            }

            is QuickFoodDefaultState -> {
                setLoading(false)

                // Both branches can hide hintView through hideServingUnitError. The setVisible
                // call below runs last, so showActionBtnError decides its final visibility.
                if (state.validationError.isEmpty()) clearErrors()
                else showValidationErrors(state.validationError)

                setEnabledAlpha(state.enableSubmit)

                ViewUtils.setVisible(binding.hintView, state.showActionBtnError)
            }

            is FoodWrapperFoodReady -> {
                // This state does not call setLoading, so any loading shown on the button stays as
                // it was.
                state.foodItem ?: return
                quickAddViewModel.showFood(SelectionModes.FOOD_READY_DESTINATION, state.foodItem, true)
            }

            is FoodWrapperIdle -> {
                setLoading(false)

            }
            is FoodWrapperErrorDismissed -> onErrorDismissed()

            is FoodWrapperSaveSuccess -> {
                setLoading(false)
                onSaveSuccess()
                // No food is passed here, unlike the other two showFood calls.
                quickAddViewModel.showFood(SelectionModes.SAVE_SUCCESS_DESTINATION, null, false, true)
            }
        }
    }
}
