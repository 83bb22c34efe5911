/*
 * Shows a food's nutrient details and a serving-amount field, checks each edit of that amount, and
 * reacts to the result of the check; subclasses supply the back, confirm, category and
 * delete-outcome behaviour through the abstract hooks. bindFoodDetails fills the views and wires
 * the amount input. Each edit writes the parsed amount onto the Food, asks searchViewModel to
 * validate it, and redraws the macro chart. searchViewModel's FoodEntryState comes back to
 * onChanged, which toggles the error text, the save button and its loading state, and forwards
 * logged or edited food to foodLogViewModel. binding is lateinit and must be assigned by the
 * subclass before onActivityCreated and bindFoodDetails run.
 */
package com.calnovex.patient.food.log.food

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodMeasure
import com.calnovex.patient.models.food.MealCategory
import com.calnovex.patient.models.food.NutrientType
import ui.binding2.NutritionBinding
import extensions.hideKeyboard
import extensions.setDecimalDigitsFilter
import extensions.setVisible
import extensions.showKeyboardWithDelay
import extensions.vibrate
import food.list.CategoryState
import food.list.FoodListConstants
import food.list.FoodViewModel
import food.list.SelectionModes
import food.list.StringRes
import app.food.result.FoodLogError as AddFailed
import app.food.result.AddFoodViewModel
import app.food.result.FoodDeleteError as EmptyResult
import app.food.result.FoodLogged as FoodAdded
import app.food.result.FoodEntryState
import app.food.result.FoodListResult
import app.food.result.FoodEdited as FoodUpdated
import app.food.result.FoodLoading as Loading
import app.food.result.FoodDeleted as SuccessResult
import app.food.result.FoodEditError as UpdateFailed
import app.food.result.FoodValid as ValidServing
import text.parseHtml
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tracking.AnalyticsTracker

abstract class BaseAddFoodFragment : BaseFragment(), View.OnClickListener,
    Observer<FoodEntryState> {

    /**
     * Assigned by the subclass; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NutritionBinding
    /**
     * Activity-scoped, so it is the same FoodViewModel instance that ServingSizeBottomSheet gets
     * when both run in one activity.
     */
    protected val foodLogViewModel: FoodViewModel by sharedViewModel()
    /**
     * Scoped to this fragment alone, unlike foodLogViewModel.
     */
    protected val searchViewModel: AddFoodViewModel by viewModel()
    protected val analytics: AnalyticsTracker by inject()

    protected fun bindFoodDetails(
        selectedFoodItem: Food,
        foodCategory: MealCategory,
        measure: FoodMeasure?,
    ) {
        // Returns before touching resources when the fragment is detached, because getString needs
        // a context.
        if (context == null) return
        activity?.setTitle(getString(StringRes.title))
        binding.subtitleView.text = foodCategory.categoryName
        binding.proteinView.text = selectedFoodItem.description?.parseHtml()
        binding.titleView.text =
            selectedFoodItem.formatNutrientWithUnit(NutrientType.CARBOHYDRATES)
        binding.footerView.text = selectedFoodItem.formatNutrientWithUnit(NutrientType.SUGAR)
        binding.fiberView.text = selectedFoodItem.formatNutrientWithUnit(NutrientType.PROTEIN)
        binding.caloriesView.text = selectedFoodItem.formatNutrientWithUnit(NutrientType.TOTAL_FAT)
        // Uses the measure's label when a measure is chosen, otherwise the food's plain
        // servingUnit.
        binding.sodiumView.text = measure?.formatLabel(selectedFoodItem.baseUnit)
            ?: selectedFoodItem.servingUnit

        // Clicks go to onClick, which this class does not override, so a concrete subclass
        // supplies it.
        binding.fiberLayout.setOnClickListener(this)
        binding.proteinLayout.setOnClickListener {
            onServingFieldClick(binding, it)
        }

        bindServingInput(binding.amountInput, selectedFoodItem, measure)
    }

    abstract fun onBackRequested()
    abstract fun onConfirmServing()
    abstract fun onFoodStateUpdated(state: CategoryState)
    abstract fun onSuccessState()
    abstract fun onEmptyState()

    private fun setAddButtonEnabled(enabled: Boolean) {
        binding.saveButton.setEnable(enabled)
    }

    private fun setAddButtonLoading(loading: Boolean) {
        binding.saveButton.setLoading(loading)
    }

    private fun showServingError() {
        analytics.logAction("log_food_validation", "no_serving_size")
        binding.noOfServingError.setVisible(true)
    }

    private fun hideServingError() {
        binding.noOfServingError.setVisible(false)
    }

    private fun bindServingInput(editText: EditText, food: Food, measure: FoodMeasure? ) {
        // Limits the field to one digit after the decimal point.
        editText.setDecimalDigitsFilter(1)

        editText.onFocusChangeListener = onServingFocusChange(editText)

        editText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(input: Editable?) {
                // Empty or non-numeric text such as "" or "." parses to null, and that null is
                // stored on the shared Food so validation sees the missing size.
                val modifiedSize = input.toString().toFloatOrNull()
                food.servingSize = modifiedSize

                searchViewModel.validateFood(food)

                context?.let {
                    val macroNutrients = searchViewModel.buildMacroNutrients(
                        portion = modifiedSize ?: 0f, food, measure, it
                    )
                    binding.macroNutrientView.setData(macroNutrients)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Set after the watcher is attached, so the prefilled size triggers afterTextChanged once,
        // validating it and drawing the chart on first display.
        editText.setText(food.getServingSizeText().orEmpty())
    }

    private fun onServingFocusChange(editText: EditText): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, hasFocus ->
            when {
                hasFocus -> editText.showKeyboardWithDelay()
                else -> editText.hideKeyboard()
            }
        }
    }

    private fun onServingFieldClick(binding: NutritionBinding, view: View) {
        binding.amountInput.requestFocus()

        val editText = binding.amountInput
        // Puts the cursor after the existing text, e.g. at position 3 for "2.5", so typing
        // appends.
        editText.setSelection(editText.text?.length ?: 0)
        editText.showKeyboardWithDelay()
    }

    /**
     * Calls the subclass confirm hook first, then gives haptic feedback and hides the keyboard.
     */
    private fun onConfirmClick(view: BaseAddFoodFragment, it: View?) {
        view.onConfirmServing()
        it?.vibrate()
        binding.amountInput.hideKeyboard()
    }

    private fun handleStateUpdate(viewModel: BaseAddFoodFragment, state: FoodListConstants?) {
        // Only CategoryState reaches the subclass; null and other FoodListConstants states are
        // ignored.
        if (state is CategoryState) viewModel.onFoodStateUpdated(state)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to viewLifecycleOwner so updates stop once the view is destroyed.
        searchViewModel.state.observe(viewLifecycleOwner, this)
        foodLogViewModel.state.observe(viewLifecycleOwner) { handleStateUpdate(this, it) }

        // Registered with the fragment as owner, so the callback lives only as long as the
        // fragment and takes over the back press while enabled.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                binding.amountInput.hideKeyboard()
                onBackRequested()
            }

        binding.saveButton.setOnClickListener { onConfirmClick(this, it) }
    }

    override fun onChanged(state: FoodEntryState) {
        when (state) {
            is Loading -> {
                setAddButtonLoading(true)
            }
            is FoodAdded -> {
                setAddButtonLoading(false)
                // A missing food ends the branch after the spinner is cleared, with nothing
                // forwarded.
                val foodItem = state.food ?: return
                foodLogViewModel.showFood(SelectionModes.added, foodItem, true)
            }
            is AddFailed -> {
                setAddButtonLoading(false)
            }
            is FoodListResult -> {
                setAddButtonLoading(false)
                hideServingError()
                // Shows the serving error and disables save until a ValidServing state arrives.
                showServingError()
                setAddButtonEnabled(false)
            }
            is ValidServing -> {
                hideServingError()
                setAddButtonEnabled(true)
            }
            is FoodUpdated -> {
                setAddButtonLoading(false)
                val food = state.food ?: return
                foodLogViewModel.showFood(SelectionModes.updated, food, true)
            }
            is UpdateFailed -> {
                setAddButtonLoading(false)
            }
            is EmptyResult -> {
                // Unlike the other result branches, this one leaves the save button's loading
                // state as it is.
                onEmptyState()
            }
            is SuccessResult -> {
                setAddButtonLoading(false)
                onSuccessState()
                // Sends no food and a fourth flag of true, unlike the added and updated branches,
                // which pass the food.
                foodLogViewModel.showFood(SelectionModes.updated, null, false, true)
            }
        }
    }
}
