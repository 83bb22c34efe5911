/*
 * Lets the user type a free-text answer and reports it as a single TextOption. bindQuestion
 * applies length limits and restores any earlier answer, then registers the view itself as the
 * field's TextWatcher. From then on each edit runs onTextChanged, which emits the response,
 * refreshes the remaining-character counter and calls notifyAction. pendingId holds the answer id
 * so that every edit reports the same id.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import extensions.getColor as color
import app.res.ids.setMaxLength
import extensions.visible
import app.ui.binding8.TextQuestionBinding
import com.calnovex.models.questionnaire.LengthValidation
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.TextOption
import validation.Validation
import model.Answer
import model.Question
import questionnaire.mapper.ColorRes
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener
import java.util.UUID

class TextQuestionView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), QuestionView, TextWatcher {

    private val binding: TextQuestionBinding

    /**
     * Id of the answer being edited; taken from a restored answer or created on the first
     * non-blank edit, then reused.
     */
    private var pendingId: String? = null
    private var maxLength: Int? = null
    private var mandatory: Boolean = false

    override var questionActionListener: QuestionActionListener? = null
    override var responseChangeListener: ResponseChangeListener? = null

    init {
        binding = TextQuestionBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * When required, empty or whitespace-only text gives InvalidAnswerAction; otherwise
     * ContinueAction.
     */
    private fun notifyAction() {

        if (mandatory) {
            val text = binding.editText.text
            if (text.isNullOrEmpty() || text.isBlank()) {
                questionActionListener?.onAction(InvalidAnswerAction())
                return
            }
        }
        questionActionListener?.onAction(ContinueAction)
    }

    /**
     * Shows characters left: for example, max 100 with 40 typed shows 60. At 0 or below it
     * switches to the limit-reached colour. Does nothing when no max length is set.
     */
    private fun updateCounter(text: CharSequence) {
        maxLength?.let {
            val characterCount = it - text.length
            with(binding) {
                characterCountTv.text = characterCount.toString()
                characterCountTv.setTextColor(
                    color(if (characterCount > 0) ColorRes.textDefault else ColorRes.textLimitReached)
                )
            }
        }
    }

    private fun setMaxLength(maxLength: Int?) {
        maxLength?.let {
            this.maxLength = it
            with(binding) {
                characterCountTv.visible = true
                characterCountTv.text = it.toString()
                editText.setMaxLength(it)
            }
        }
    }

    /**
     * Only LengthValidation is acted on; a null max keeps the current limit, and other validation
     * types are ignored.
     */
    private fun setupValidations(validations: List<Validation>?) {
        validations?.forEach {
            when (it) {
                is LengthValidation -> {
                    val maxLength = it.max ?: this.maxLength
                    setMaxLength(maxLength)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        notifyAction()
    }

    fun bindQuestion(que: Question, response: QuestionResponse<List<Answer>>?) {
        que.type

        setupValidations(validations = que.validations)
        mandatory = que.required

        val selectedOption = response?.answer?.firstOrNull() as? TextOption
        val text = selectedOption?.answer
        if (!text.isNullOrEmpty()) {
            pendingId = selectedOption?.id
            binding.editText.run {
                // Assigns the field a newly generated view id before the restored text is set.
                setId(View.generateViewId())
                setText(text)
                setSelection(text.length)
            }
            updateCounter(text)
        }
        // Registered after the restored text is set, so restoring does not fire onTextChanged or
        // report a response.
        binding.editText.addTextChangedListener(this)
    }


    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        // Do Nothing
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val textStr = text.toString().trim()

        // Blank input reports an empty list; otherwise the trimmed text is reported, so "  hi "
        // becomes answer "hi".
        val newOption =
            (text.isNullOrEmpty() || text.isBlank()).takeIf { it }?.run {
                emptyList()
            } ?: run {
                if (pendingId.isNullOrEmpty()) {
                    pendingId = UUID.randomUUID().toString()
                }
                listOf(
                    TextOption(
                        id = pendingId!!,
                        answer = textStr
                    )
                )
            }
        responseChangeListener?.onResponseChanged(newOption)
        // The counter uses the untrimmed text, so surrounding spaces still count against the
        // limit.
        text?.let {
            updateCounter(text)
        }
        notifyAction()
    }


    override fun afterTextChanged(s: Editable?) {
        // Do Nothing
    }
}
