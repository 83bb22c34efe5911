/*
 * Shows a bottom sheet of four radio options for a food's serving unit and reports the chosen unit
 * to a shared food view model. The view model's state stream drives it: a serving-selection state
 * fills each button's label and tag, then checks the button whose label matches the earlier unit.
 * The buttons set saveOnDismiss before dismissing. onDismiss reads that flag and passes the view
 * model either the remembered earlier unit or the checked option's unit, with grams as the
 * fallback in both paths.
 */
package com.calnovex.patient.food.log.quick

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import com.calnovex.patient.models.food.MeasureUnit
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.binding2.RadioOptionsBinding
import food.list.FoodListConstants
import food.list.FoodViewModel
import food.list.SelectionModes
import foodlog.SelectionStyles
import food.list.ServingSelectionState
import foodlog.TextColors
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import extensions.applyStyle
import extensions.vibrate

class ServingSizeBottomSheet : BottomSheetDialogFragment() {
    private val servingViewModel by viewModel<FoodViewModel>()
    private val userProfileStore by inject<UserPreferences>()
    private val analytics by inject<AnalyticsTracker>()
    private lateinit var binding: RadioOptionsBinding
    /**
     * Unit in effect when the options were filled, used by cancelSelection; it stays null until a
     * selection state arrives.
     */
    private var previousServingSize: MeasureUnit? = null
    /**
     * Read in onDismiss to choose between restoring previousServingSize and sending the checked
     * option; it can also be set from outside through setSaveOnDismiss.
     */
    private var saveOnDismiss: Boolean = true

    private fun cancelSelection() {
        // Grams is used when no earlier unit was recorded, for example if the sheet closes before
        // any state arrived.
        servingViewModel.selectServingSize(previousServingSize ?: MeasureUnit.GRAM)
        analytics.trackEvent("serving_size_dismiss")
        dismiss()
    }

    /**
     * Style and text color change together, and the color is resolved through the button's own
     * context.
     */
    private fun styleRadioButton(isChecked: Boolean, compoundButton: CompoundButton, button: RadioButton) {
        if (isChecked) {
            compoundButton.applyStyle(SelectionStyles.selected)
            compoundButton.setTextColor(ContextCompat.getColor(button.context, TextColors.selected))
        } else {
            compoundButton.applyStyle(SelectionStyles.unselected)
            compoundButton.setTextColor(ContextCompat.getColor(button.context, TextColors.unselected))
        }
    }

    private fun getSelectedServingSize(): MeasureUnit? {
        val radioButtonId = binding.optionGroup.checkedRadioButtonId
        // With nothing checked, the group reports no id, no view is found and null comes back; a
        // tag that is not a MeasureUnit also gives null.
        return binding.root.findViewById<RadioButton?>(radioButtonId)?.tag as? MeasureUnit
    }

    private fun onSaveClicked(button: View) {
        saveOnDismiss = true
        dismiss()
    }

    private fun onCancelClicked(button: View) {
        saveOnDismiss = false
        dismiss()
    }

    private fun onStateChanged(state: FoodListConstants) {
        handleState(state)
    }

    private fun handleState(state: FoodListConstants) {
        // Other list states are ignored here.
        if (state !is ServingSelectionState) return

        when (state.mode) {
            SelectionModes.SEARCH -> {
                populateServingSizes(state.selected, state.sizes)
                // The food name is lowercased with a fixed locale so the screen path does not vary
                // with the device language; a food named Apple gives
                // food/home/search/quick_add_apple/serving_size.
                analytics.trackScreen("food/home/search/quick_add_${state.food.name.lowercase(
                    Locale.US)}/serving_size")
            }
            SelectionModes.HISTORY -> {
                populateServingSizes(state.selected, state.sizes)
            }
            else -> Unit
        }
    }

    /**
     * Expects at least four sizes, mapped by position to the four buttons, so a shorter list
     * throws. Each tag holds the unit, so the checked option is later read back from the tag
     * rather than from its label.
     */
    private fun populateServingSizes(selected: MeasureUnit?, sizes: List<MeasureUnit>) {
        previousServingSize = selected

        binding.gramsRb.text = getString(sizes[0].servingUnit)
        binding.gramsRb.tag = sizes[0]

        binding.miliRb.text = getString(sizes[1].servingUnit)
        binding.miliRb.tag = sizes[1]

        binding.ouncesRb.text = getString(sizes[2].servingUnit)
        binding.ouncesRb.tag = sizes[2]

        binding.poundsRb.text = getString(sizes[3].servingUnit)
        binding.poundsRb.tag = sizes[3]

        // Matching is by label text, so with no earlier unit the grams label is looked for; if no
        // button shows it, none is checked.
        checkMatchingButton(getString((previousServingSize ?: MeasureUnit.GRAM).servingUnit))
    }

    private fun checkMatchingButton(text: String) {
        listOf(binding.gramsRb, binding.miliRb, binding.ouncesRb, binding.poundsRb).forEach { button ->
            button.setOnCheckedChangeListener { compoundButton, isChecked ->
                onButtonCheckedChanged(button, compoundButton, isChecked)
            }
            // The listener is attached before isChecked is set, so the styling also runs when this
            // initial check turns a button on.
            val optionText = button.text.toString()
            button.isChecked = optionText.contentEquals(text)
        }
    }

    private fun onButtonCheckedChanged(button: RadioButton, compoundButton: CompoundButton, isChecked: Boolean) {
        styleRadioButton(isChecked, compoundButton, button)
    }

    fun setSaveOnDismiss(shouldSave: Boolean) {
        saveOnDismiss = shouldSave
    }

    private fun saveSelectedServingSize() {
        val selectedServingSize = getSelectedServingSize()
        selectedServingSize?.let {
            analytics.trackEvent("serving_size_save")
            // Haptic feedback happens only when a size was picked and a user id is stored.
            if (userProfileStore.userId != null) {
                binding.actionBtn.vibrate()
            }
        }
        // With nothing checked, grams is sent.
        servingViewModel.selectServingSize(selectedServingSize ?: MeasureUnit.GRAM)
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.cancelButton.setOnClickListener { onSaveClicked(it) }
        binding.actionBtn.setOnClickListener { onCancelClicked(it) }
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        servingViewModel.state.observe(viewLifecycleOwner) { state ->
            onStateChanged(state)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned here because onActivityCreated and every later handler use it;
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = RadioOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (saveOnDismiss) {
            cancelSelection()
        } else {
            saveSelectedServingSize()
        }
    }
}
