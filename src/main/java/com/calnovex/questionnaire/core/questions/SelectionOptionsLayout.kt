/*
 * Builds a grid of option views from the question's options merged with the already selected ones,
 * and marks each selected option. It can add a trailing "other" entry where the user types a new
 * option. Every option click goes through onOptionClick. That method clears the other options in
 * single-selection mode, toggles the clicked one, updates userChoices and notifies
 * responseChangeListener. Typed text becomes a new option view placed before the "other" entry, or
 * reselects the matching one. On detach, any pending "other" text is submitted.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.calnovex.core.view.OtherOptionView
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import extensions.getString
import questionnaire.mapper.ActionIds
import questionnaire.mapper.FontRes
import questionnaire.mapper.StringRes

open class SelectionOptionsLayout(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseChoiceLayout(context, attrs, defStyle) {

    override fun getSelectionQuestion(): SelectionQuestion? {
        return question
    }

    fun getFontStyle(isSelected: Boolean): Int {
        return if (isSelected) FontRes.highlight else FontRes.normal
    }

    /**
     * Finds the "other" entry by the tag that addOtherOption gives it, searching from rootView. If
     * no "other" entry was added, the lookup yields null and nothing is submitted.
     */
    override fun onDetach() {
        super.onDetach()
        val otherOptionView =
            rootView.findViewWithTag<OtherOptionView>(
                getString(StringRes.otherOption)
            )
        otherOptionView?.submitText()
    }

    /**
     * Sets how many options share a row, which drives buttonWidth in renderOptions.
     */
    override var itemCountInRow = 3

    override fun renderOptions(selectedOptions: List<SelectionOptionV2>) {
        val options = question?.options.orEmpty()
        // Integer split of the width after one space8 gap per item. For example, if width is 330
        // and space8 is 6, the result is (330 - 3*6) / 3 = 104.
        val buttonWidth =
            (this.width - itemCountInRow * space8) / itemCountInRow
        // Selected options are passed in as well, so a previously typed custom answer is rendered
        // as an option view beside the question's own options.
        val mergedOptions = SelectionOptionMerger.mergeOptions(
            questionOptions = options,
            otherOptions = selectedOptions,
        )
        mergedOptions.forEach { option ->
            val optionView = createOptionView(buttonWidth, option.value ?: "")
            // Selection is matched by value only. If an option has value "Red" and selectedOptions
            // contains any entry with value "Red", that view starts selected.
            optionView.isSelected = selectedOptions.firstOrNull {
                it.value == option.value
            } != null
            if (optionView is SelectableTextView) {
                optionView.setFont(getFontStyle(optionView.isSelected))
            }
            this.addView(optionView)
        }
        // The "other" entry is added after all option views, so it is the last child.
        // addUserOption relies on this when it inserts at childCount - 1.
        val otherOptionAdded = question?.other == true
        if (otherOptionAdded) {
            addOtherOption(mergedOptions, buttonWidth)
        }
    }

    /**
     * The text listener captures the merged options list, which addUserOption then uses for its
     * duplicate check.
     */
    private fun addOtherOption(options: List<SelectionOptionV2>?, buttonWidth: Int) {
        val otherOptionView = OtherOptionView(this.context)
        otherOptionView.layoutParams =
            FrameLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        otherOptionView.setOnClickListener {
            toggleOtherOption(otherOptionView, it)
        }
        otherOptionView.setBackgroundRadius(0)
        otherOptionView.setMinHeight(buttonWidth)
        otherOptionView.setTextGravity(Gravity.CENTER)
        otherOptionView.setIconGravity(2)
        otherOptionView.tag = otherOptionView.getString(StringRes.otherOption)
        this.addView(otherOptionView)
        otherOptionView.setTextAddedListener {
            addUserOption(options, this, buttonWidth, it)
        }
    }

    private fun addUserOption(
        options: List<SelectionOptionV2>?,
        radioGroup: SelectionOptionsLayout,
        buttonWidth: Int,
        otherText: String
    ) {
        val cleanOtherText = otherText.trim().toString()
        if (cleanOtherText.isNotBlank()) {
            // Typed text is compared with the existing options plus userCreatedOption. If options
            // is null, the safe call makes the result null, so the text is treated as new.
            val duplicateOption = options?.plus(userCreatedOption)?.firstOrNull {
                it.value == cleanOtherText
            }
            if (duplicateOption == null) {
                val optionView = this.createOptionView(
                    buttonWidth,
                    cleanOtherText,
                )
                optionView.layoutParams =
                    FrameLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Inserting at childCount - 1 places the new view just before the "other" entry.
                // performClick then runs onOptionClick, which selects it and reports the change.
                radioGroup.addView(optionView, radioGroup.childCount - 1)
                optionView.performClick()
            } else {
                // Option views are tagged with their value in createOptionView, so the duplicate
                // is found by its text.
                val optionView = radioGroup.findViewWithTag<SelectableTextView>(
                    cleanOtherText
                )
                // Clearing first makes the following click always select the view. For example, an
                // already selected duplicate becomes false, and the click toggles it back to true
                // instead of removing it.
                optionView?.isSelected = false
                optionView?.performClick()
            }
        }
    }

    private fun toggleOtherOption(otherOptionView: OtherOptionView, view: View) {
        // Only the "other" entry's own selected flag flips; userChoices is not touched here.
        otherOptionView.isSelected = !otherOptionView.isSelected
    }


    private fun onOptionClick(optionView: View) {
        if (optionView !is SelectableTextView) return


        // This is captured before clearSelection resets every option. In single-selection mode,
        // clicking the selected option still ends up deselected: wasSelected true, cleared, then
        // set to !true = false, which removes the choice.
        val wasSelected = optionView.isSelected

        if (isSingleSelection()) {
            clearSelection()
            userChoices.clear()
        }

        // Toggle selection state of clicked option
        optionView.isSelected = !wasSelected

        if (optionView.isSelected) {
            // The tag holds the option value set in createOptionView, and that value is what gets
            // stored in userChoices.
            addUserChoice(optionView.tag?.toString() ?: "")
        } else {
            removeUserChoice(optionView.tag?.toString() ?: "")
        }
        responseChangeListener?.onResponseChanged(userChoices)
    }

    // Set selection state of all options
    open fun clearSelection() {
        (0 until this.childCount).forEach { i ->
            val child = this.getChildAt(i)
            // Only SelectableTextView children are reset, so the "other" entry keeps its selected
            // state.
            if (child is SelectableTextView) {
                child.isSelected = false
            }
        }
    }

    /**
     * The view is tagged with its value, which later serves both for finding the view and for
     * recording the choice. Setting minimumHeight to the width gives each option at least a square
     * shape.
     */
    open fun createOptionView(width: Int, value: String): View {
        val view = SelectableTextView(context, attrs, defStyle)
        view.tag = value
        val textView = view.findViewById<TextView>(ActionIds.optionText)
        textView.minimumHeight = width
        textView.text = value
        textView.gravity = Gravity.CENTER
        textView.layoutParams =
            FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setOnClickListener(this::onOptionClick)
        return view
    }
}
