/*
 * Shows a two-choice card with a "yes" side (left container, title text, left image) and a "no"
 * side (bottom container, subtitle text, right image), and reports which option the user picks.
 * bind stores the earlier answer and the options, then highlights the side whose label text equals
 * the stored value. A click clears both sides, highlights one, and passes the option whose value
 * matches that label to responseChangeListener. When onResume runs, the view sends
 * InvalidAnswerAction or ContinueAction to questionActionListener.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovex.models.questionnaire.question.BinaryQuestion
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import app.ui.binding8.ImageCardBinding
import fonts.FontLoader
import logging.Logger
import model.Answer
import questionnaire.mapper.ActionIds
import questionnaire.mapper.ColorRes
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.FontRes
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener

class BinaryQuestionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, QuestionView {
    override var responseChangeListener: ResponseChangeListener? = null
    override var questionActionListener: QuestionActionListener? = null
    /**
     * Set by bind from the stored response and by onClick from options. It is null when nothing
     * matched, which submitIfValid treats as unanswered.
     */
    private var selectedOption: SelectionOptionV2? = null
    private var required: Boolean = false
    private val options: MutableList<SelectionOptionV2> = mutableListOf()
    private val binding: ImageCardBinding = ImageCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * ColorStateList uses the first row that matches, so index 0 of textColors is the selected
     * color and index 1 applies to every unselected state.
     */
    private val stateColorList: Array<IntArray> = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(-android.R.attr.state_selected),
    )
    private val textColors: IntArray = intArrayOf(
        ContextCompat.getColor(context, ColorRes.selectedText),
        ContextCompat.getColor(context, ColorRes.unselectedText)
    )

    init {
        // Both labels use state-based colors, so changing isSelected alone switches their text
        // color.
        binding.subtitleText.setTextColor(ColorStateList(stateColorList, textColors))
        binding.titleText.setTextColor(ColorStateList(stateColorList, textColors))
        // Both containers share one listener, and onClick tells them apart by view id.
        binding.bottomContainer.setOnClickListener(this)
        binding.leftContainer.setOnClickListener(this)
    }

    /**
     * Only a required question can be rejected. A null option, or a null or empty value, sends
     * InvalidAnswerAction. Every other case continues.
     */
    private fun submitIfValid() {
        if (required) {
            if (selectedOption?.value.isNullOrEmpty()) {
                questionActionListener?.onAction(InvalidAnswerAction())
                return
            }
        }
        questionActionListener?.onAction(ContinueAction)
    }

    /**
     * Only sets the selected state and never clears it, so callers run clearSelection first to
     * keep both sides from being highlighted at once.
     */
    private fun selectYes() {
        binding.leftContainer.isSelected = true
        binding.leftImage.isSelected = true
        binding.titleText.isSelected = true
        binding.titleText.typeface = FontLoader.getFont(context, FontRes.selectedFont)
    }

    private fun selectNo() {
        binding.bottomContainer.isSelected = true
        binding.rightImage.isSelected = true
        binding.subtitleText.isSelected = true
        binding.subtitleText.typeface = FontLoader.getFont(context, FontRes.selectedFont)
    }

    /**
     * Compares the stored value with each label's text exactly, case included. If neither label
     * matches, both sides end cleared. A null or empty value leaves the current highlight
     * unchanged.
     */
    private fun restoreSelection() {
        val selection: String? = selectedOption?.value
        if (!selection.isNullOrEmpty()) {
            clearSelection()
            if (selection == binding.subtitleText.text) selectNo()
            else if (selection == binding.titleText.text) selectYes()
        }
    }

    private fun clearSelection() {
        binding.bottomContainer.isSelected = false
        binding.leftContainer.isSelected = false
        binding.rightImage.isSelected = false
        binding.leftImage.isSelected = false
        binding.subtitleText.isSelected = false
        binding.titleText.isSelected = false
        binding.subtitleText.typeface = FontLoader.getFont(context, FontRes.defaultFont)
        binding.titleText.typeface = FontLoader.getFont(context, FontRes.defaultFont)
    }

    /**
     * restoreSelection reads the label texts from the layout, not from options, so it does not
     * depend on the order of the steps that follow.
     */
    fun bind(question: BinaryQuestion, response: QuestionResponse<List<Answer>>?) {
        // Only the first answer is kept. An empty answer list, or an answer of any other type,
        // leaves nothing selected.
        selectedOption = response?.answer?.firstOrNull() as? SelectionOptionV2
        options.addAll(question.options)
        restoreSelection()
        required = question.required
    }

    override fun onClick(view: View) {
        clearSelection()
        // Any clicked view other than bottomContainer counts as the "yes" side.
        var selectedText: String = (if (view.id == ActionIds.bottomContainer) {
            selectNo()
            binding.subtitleText.text
        } else {
            selectYes()
            binding.titleText.text
        }).toString()

        // The match ignores case, so a label "Yes" matches an option value "yes". If nothing
        // matches, selectedOption becomes null, the listener is not called and only a log line is
        // written.
        selectedOption = options.firstOrNull { it.value?.equals(selectedText, true) == true }
        selectedOption?.also { responseChangeListener?.onResponseChanged(listOf(it)) }
            ?: Logger.log("Options does not match with question")
    }

    override fun onResume() {
        super.onResume()
        submitIfValid()
    }
}
