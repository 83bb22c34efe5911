/*
 * Shows a question as a scrolling number picker. Its first entry is a placeholder meaning no
 * answer, followed by one entry for each value from 0 to the question's max. bindQuestion fills
 * the picker and restores any earlier answer. Each scroll then goes through selectOption, which
 * turns the picker index into a SelectionOptionV2, reports it to responseChangeListener and calls
 * notifyAction. mandatory and selectedOption are set in bindQuestion and read by these later
 * callbacks.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import extensions.getString as string
import app.ui.binding8.ScrollerQuestionBinding
import fonts.FontLoader
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.ScrollerQuestion
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import java.util.UUID
import model.Answer
import questionnaire.mapper.ColorRes
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.FontRes
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener
import questionnaire.mapper.StringRes

class ScrollerQuestionView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), QuestionView {

    /**
     * Last chosen option; its id is kept across later picks, so every reported answer carries the
     * same id.
     */
    private var selectedOption: SelectionOptionV2? = null
    private var mandatory: Boolean = false

    private var binding: ScrollerQuestionBinding

    override var questionActionListener: QuestionActionListener? = null
    override var responseChangeListener: ResponseChangeListener? = null

    init {
        orientation = VERTICAL
        binding = ScrollerQuestionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Blocks continuing only when the question is required and nothing real is chosen: a null
     * selection or the placeholder's value "-1" gives InvalidAnswerAction, anything else gives
     * ContinueAction.
     */
    private fun notifyAction() {
        if (mandatory) {
            val optionValue = selectedOption?.value
            // "-1" is the value stored for the placeholder entry at index 0
            if (optionValue == null || optionValue == "-1") {
                questionActionListener?.onAction(InvalidAnswerAction())
                return
            }
        }
        questionActionListener?.onAction(ContinueAction)
    }

    /**
     * Picker index i maps to answer value i - 1, so index 0 (the placeholder) becomes "-1" and
     * index 3 becomes "2"; the description is the label shown at that index, which is empty for
     * values with no matching option.
     */
    private fun selectOption(options: List<String>, optionIndex: Int) {
        val id = selectedOption?.id ?: UUID.randomUUID().toString()
        val optionValue = optionIndex - 1
        val optionDescription = options[optionIndex]
        this.selectedOption = SelectionOptionV2(
            id = id,
            value = optionValue.toString(),
            description = optionDescription
        )
        // Choosing the placeholder clears the response instead of reporting the "-1" option.
        if (optionIndex != 0) {
            responseChangeListener?.onResponseChanged(
                listOf(selectedOption!!)
            )
        } else {
            responseChangeListener?.onResponseChanged(emptyList())
        }
        notifyAction()
    }

    override fun onResume() {
        super.onResume()
        notifyAction()
    }

    fun bindQuestion(question: ScrollerQuestion, response: QuestionResponse<List<Answer>>?) {
        val options = question.options
        val displayedValues = mutableListOf<String>()
        val maxOptionValue = question.max ?: 0
        // One label per value 0..max, matched by the option's string value; with max 3 and options
        // only for "0" and "2", the list is [desc0, "", desc2, ""].
        for (i in 0..maxOptionValue) {
            val description = options.firstOrNull { it.value == i.toString() }?.description ?: ""
            displayedValues.add(description)
        }
        // Prepending the placeholder shifts every value up by one, which is why maxValue is max +
        // 1 and restored values add 1.
        displayedValues.add(0, string(StringRes.unselectedOption))
        selectedOption = response?.answer?.firstOrNull() as? SelectionOptionV2
        mandatory = question.required
        binding.numberPicker.apply {
            setTypeface(FontLoader.getFont(context, FontRes.defaultFont))
            setSelectedTypeface(FontLoader.getFont(context, FontRes.defaultFont))
            minValue = question.min ?: 0
            maxValue = maxOptionValue + 1
            this.displayedValues = displayedValues.toTypedArray()
            if (selectedOption?.value == null) {
                setSelectedTypeface(FontLoader.getFont(context, FontRes.defaultFont))
                setSelectedTextColorResource(ColorRes.textDefault)
                showHighlight = false
            } else {
                setSelectedTypeface(FontLoader.getFont(context, FontRes.selectedFont))
                setSelectedTextColorResource(ColorRes.textSelected)
                showHighlight = true
            }
            // A stored value "2" puts the picker at index 3; no answer or a non-numeric value puts
            // it on the placeholder.
            value = selectedOption?.value?.toIntOrNull()?.plus(1) ?: 0
            // Restyles the centre entry for placeholder versus real choice before passing the new
            // index on.
            setOnValueChangedListener { _, _, newVal ->
                val isUnselected = newVal == 0
                setSelectedTypeface(
                    FontLoader.getFont(context, if (isUnselected) FontRes.defaultFont else FontRes.selectedFont)
                )
                setSelectedTextColorResource(
                    if (isUnselected) ColorRes.textDefault else ColorRes.textSelected
                )

                showHighlight = !isUnselected
                selectOption(displayedValues, newVal)
            }
        }
    }


}
