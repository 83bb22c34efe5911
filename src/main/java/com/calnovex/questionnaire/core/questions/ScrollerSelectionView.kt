/*
 * Presents a scroller question as one tappable value text; a tap opens ScrollerBottomSheet with
 * the question's options, and the sheet reports the pick back through onSelected. bindQuestion
 * must run before taps do anything, because it builds the option list, shows any saved answer and
 * installs the click listener. Each selection and each resume sends InvalidAnswerAction or
 * ContinueAction, based on required and the current value.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import answers.Answer
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.ScrollerQuestion
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import app.ui.binding8.ScrollerViewBinding
import extensions.getColorCompat
import extensions.setFontRes
import extensions.setTextSizeRes
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.R
import questionnaire.mapper.ResponseChangeListener

class ScrollerSelectionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), QuestionView, ScrollerBottomSheet.SelectionListener {

    override var questionActionListener: QuestionActionListener? = null

    private val binding: ScrollerViewBinding

    private var required: Boolean = false

    private var selectedOption: SelectionOptionV2? = null

    override var responseChangeListener: ResponseChangeListener? = null

    /**
     * Indexed by position from 0 until max, with null where no option has that value.
     */
    private val options = mutableListOf<SelectionOptionV2?>()

    init {
        orientation = VERTICAL
        binding = ScrollerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun bindClickListener() {
        binding.valueText.setOnClickListener { openScroller(it) }
    }

    override fun onSelected(option: SelectionOptionV2) {
        selectedOption = option
        showSelection(option)
        responseChangeListener?.onResponseChanged(listOf(selectedOption!!))
        updateAction()
    }

    private fun openScroller(view: View) {
        // Null entries are dropped here, so the sheet gets [opt0, opt2] in the example above; the
        // context must be an AppCompatActivity or the cast throws.
        val bottomSheet = ScrollerBottomSheet.newInstance(selectedOption, options.filterNotNull())
        bottomSheet.listener = this
        bottomSheet.show((context as AppCompatActivity).supportFragmentManager, "scroller")
    }

    private fun showSelection(option: SelectionOptionV2) {
        val binding = binding.valueText
        binding.setFontRes(R.font.selected_value_font)
        binding.setTextSizeRes(R.dimen.selected_value_text_size)
        binding.setTextColor(binding.getColorCompat(R.color.selected_value_text_color))
        binding.text = option.description
    }

    fun bindQuestion(question: ScrollerQuestion, response: QuestionResponse<List<Answer>>?) {
        // Rebinding starts from an empty list; max 3 with option values "0" and "2" gives [opt0,
        // null, opt2], and a null max gives an empty list.
        options.clear()
        // One entry per index from 0 until max, matched by the option's value.
        question.options.let { options ->
            val maxValue = question.max ?: 0
            (0 until maxValue).forEach { item ->
                this.options.add(options.firstOrNull { it.value == item.toString() })
            }
        }
        // Only the first saved answer is used; one that is not a SelectionOptionV2 leaves nothing
        // selected.
        selectedOption = response?.answer?.firstOrNull() as? SelectionOptionV2
        // The text keeps its unselected look when the saved value is null or empty.
        selectedOption?.takeIf { !it.value.isNullOrEmpty() }?.let { showSelection(it) }
        required = question.required
        bindClickListener()
    }

    override fun onResume() {
        super.onResume()
        updateAction()
    }

    private fun updateAction() {
        // Invalid only when required and the value is null or the string "-1"; a question that is
        // not required always continues.
        if (required && (selectedOption?.value == null || selectedOption?.value.equals("-1"))) {
            questionActionListener?.onAction(InvalidAnswerAction())
        } else {
            questionActionListener?.onAction(ContinueAction)
        }
    }
}
