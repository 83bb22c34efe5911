/*
 * Shows a rating question whose ratingView holds the options, the current choice and a
 * five-per-row layout. Labels under it show the descriptions of the first and last options. A
 * listener assigned here is forwarded to ratingView, which reports choice changes directly. When
 * onResume runs, the view sends InvalidAnswerAction or ContinueAction to questionActionListener.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.RadioQuestion
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import app.ui.binding8.RadioQuestionBinding
import model.Answer
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener

class RadioQuestionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), QuestionView {
    /**
     * The setter forwards every assignment, so ratingView always reports to the same listener as
     * this view.
     */
    override var responseChangeListener: ResponseChangeListener? = null
        set(value) {
            field = value
            binding.ratingView.responseChangeListener = responseChangeListener
        }

    private var required: Boolean = false
    override var questionActionListener: QuestionActionListener? = null
    private val binding: RadioQuestionBinding = RadioQuestionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // Five items per row matches maxSize 5 set in bind, so the options fit on one row.
        binding.ratingView.itemCountInRow = 5
        binding.ratingView.invalidate()
    }

    /**
     * A required question counts as unanswered when userChoice or its value is null. Non-required
     * questions always continue.
     */
    private fun submitIfValid() {
        if (required) {
            if (binding.ratingView.userChoice?.value == null) {
                questionActionListener?.onAction(InvalidAnswerAction())
                return
            }
        }
        questionActionListener?.onAction(ContinueAction)
    }

    fun bind(question: RadioQuestion, response: QuestionResponse<List<Answer>>?) {
        required = question.required
        binding.ratingView.maxSize = 5
        // Only the first stored answer is passed on; an empty answer list passes no answer.
        binding.ratingView.setOptions(question.options, response?.answer?.firstOrNull() as? SelectionOptionV2)
        // An empty options list leaves both labels blank.
        binding.startLabel.text = question.options.firstOrNull()?.description ?: ""
        binding.endLabel.text = question.options.lastOrNull()?.description ?: ""
    }

    override fun onResume() {
        super.onResume()
        submitIfValid()
    }
}
