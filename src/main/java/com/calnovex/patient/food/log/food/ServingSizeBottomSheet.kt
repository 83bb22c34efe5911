/*
 * A bottom sheet that lists a food's measures as radio buttons and hands the choice back to the
 * shared FoodViewModel when it closes. It fills itself when the shared state is a
 * FoodMeasureSelection. Save clears discardOnDismiss and then dismisses, and onDismiss passes the
 * checked measure to selectMeasure. Any other way of closing, such as cancel, swipe or outside
 * tap, leaves the flag true, so null is passed instead. After layout the sheet is forced into the
 * expanded state.
 */
package com.calnovex.patient.food.log.food

import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.LAYOUT_DIRECTION_RTL
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import com.calnovex.patient.models.food.FoodMeasure
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.binding2.RadioGroupBinding
import extensions.setTextAppearanceCompat
import food.list.DimenRes
import food.list.FoodListConstants
import food.list.FoodMeasureSelection
import food.list.FoodViewModel
import foodlist.TextStyles
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tracking.AnalyticsTracker

class ServingSizeBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: FoodViewModel by sharedViewModel()
    private val analytics: AnalyticsTracker by inject()
    private lateinit var binding: RadioGroupBinding
    /**
     * Starts true so every dismissal that does not come through save clears the selection.
     */
    private var discardOnDismiss: Boolean = true

    private fun getSelectedMeasure(): FoodMeasure? {
        // Each button's id is its list index and its tag is its FoodMeasure, both set in
        // populateMeasureOptions.
        val checkedRadioButtonId = binding.optionGroup.checkedRadioButtonId
        val radioButton = binding.root.findViewById<RadioButton>(checkedRadioButtonId)
        // The safe cast gives null if no button is found or its tag is not a FoodMeasure.
        return radioButton?.tag as? FoodMeasure
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // discardOnDismiss was set by whichever button closed the sheet, or kept its default.
        if (discardOnDismiss) {
            clearSelectedMeasure()
        } else {
            saveSelectedMeasure()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RadioGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Expand the sheet fully once the view has been laid out
        requireView().viewTreeObserver.addOnGlobalLayoutListener { expandBottomSheet(this) }

        binding.optionsLayout.layoutParams

        viewModel.state.observe(viewLifecycleOwner) { viewState ->
            handleViewState(viewState)
        }

        binding.cancelButton.setOnClickListener { onDismissClick(it) }
        binding.submitButton.setOnClickListener { onSaveClick(it) }
    }

    private fun onSaveClick(view: View) {
        analytics.logEvent("serving_size_save")
        // Must be cleared before dismiss(), since onDismiss reads the flag during dismissal.
        discardOnDismiss = false
        dismiss()
    }

    private fun onDismissClick(view: View) {
        discardOnDismiss = true
        dismiss()
        analytics.logEvent("serving_size_dismiss")
    }

    private fun handleViewState(viewState: FoodListConstants?) {
        when (viewState) {
            is FoodMeasureSelection -> {
                populateMeasureOptions(
                    measures = viewState.measures ?: listOf(viewState.previousSelected),
                    viewState.previousSelected, viewState.selectedFoodItem.baseUnit
                )

                // Lowercased with Locale.US so the screen name does not depend on device language,
                // e.g. "Breakfast" gives food/home/search/add_breakfast/serving_size.
                val foodType = viewState.category.categoryName.lowercase(Locale.US)
                analytics.logScreen("food/home/search/add_${foodType}/serving_size")
            }
            else -> Unit
        }
    }

    private fun clearSelectedMeasure() {
        viewModel.selectMeasure(null)
    }

    private fun saveSelectedMeasure() {
        val selectedMeasure = getSelectedMeasure()
        viewModel.selectMeasure(selectedMeasure)
    }

    private fun populateMeasureOptions(
        measures: List<FoodMeasure>,
        previousSelected: FoodMeasure?,
        baseUnit: String?
    ) {
        measures.forEachIndexed { index, measure ->
            val radioButton = RadioButton(context)

            radioButton.layoutParams = RadioGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                val margin = resources.getDimensionPixelOffset(DimenRes.optionMargin)
                setMargins(0, margin, 0, margin)
            }

            radioButton.layoutDirection = LAYOUT_DIRECTION_RTL
            radioButton.setTextAppearanceCompat(TextStyles.unchecked)
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            radioButton.text = measure.formatLabel(baseUnit)
            radioButton.maxLines = 1
            radioButton.tag = measure
            // Ids run 0 to n-1 in list order, which getSelectedMeasure relies on to look the
            // checked button up again.
            radioButton.id = index

            radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                onMeasureCheckedChanged(buttonView, isChecked)
            }

            // With no previous choice the first option is checked. With a previous choice at index
            // 2 the third is checked. A previous choice not in the list gives indexOf -1, which
            // takeIf turns into null and the elvis into 0, so the first is checked.
            val checked = when (previousSelected) {
                null -> index == 0
                else -> index == measures.indexOf(previousSelected).takeIf { it != -1 } ?: 0
            }

            // Set after the listener is attached, so checking a fresh button also switches it to
            // the checked text style.
            radioButton.isChecked = checked

            binding.optionGroup.addView(radioButton)
        }
    }

    private fun onMeasureCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only the text style changes; the RadioGroup itself unchecks the other buttons.
        val textAppearance = if (isChecked) TextStyles.checked else TextStyles.unchecked
        buttonView.setTextAppearanceCompat(textAppearance)
    }

    /**
     * Looks up the Material design_bottom_sheet container inside the dialog to reach its
     * BottomSheetBehavior.
     */
    private fun expandBottomSheet(viewModel: ServingSizeBottomSheet) {
        val bottomSheetDialog = viewModel.dialog as BottomSheetDialog?
        val bottomSheet = bottomSheetDialog!!.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        // Opens the sheet at full height and sets a peek height of zero.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = 0
    }
}
