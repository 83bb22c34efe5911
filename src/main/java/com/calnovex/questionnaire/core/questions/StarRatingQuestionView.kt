/*
 * Shows a star rating question with up to five stars. bindQuestion stores the question, restores
 * any saved rating and its label, and then starts listening. Each progress change is published as
 * a one-item answer. onResume sends a continue action, or an invalid one when a required question
 * has no rating yet.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.calnovex.core.view.StarRatingView
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import extensions.getString
import app.res.ids.setVisible
import m4.Answer
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener
import questionnaire.mapper.StringRes
import app.ui.binding8.StarRatingBinding
import java.util.UUID

class StarRatingQuestionView constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0, @StyleRes defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), StarRatingView.ProgressListener, QuestionView {

    private val binding: StarRatingBinding = StarRatingBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This stays null until a rating is restored or changed, and submitAction reads it to decide
     * whether an answer is missing.
     */
    private var selectedValue: Int? = null
    private var question: SelectionQuestion? = null

    override var questionActionListener: QuestionActionListener? = null
    override var responseChangeListener: ResponseChangeListener? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Only a required question with no rating is invalid. An optional one always continues.
     */
    private fun submitAction() {
        if (question?.isRequired() == true && selectedValue == null) {
            questionActionListener?.onAction(InvalidAnswerAction())
        } else {
            questionActionListener?.onAction(ContinueAction)
        }
    }

    /**
     * The label uses the option whose value string equals the star count. For example, progress 3
     * matches value "3". With no match, or an empty description, the label is hidden.
     */
    private fun updateStarLabel(progress: Int) {
        question?.options?.firstOrNull { it.value == progress.toString() }?.description?.takeIf { it.isNotEmpty() }
            ?.let {
                binding.starValue.text = getString(StringRes.STAR_VALUE).format(it)
                binding.starValue.setVisible(true)
            } ?: binding.starValue.setVisible(false)
    }

    override fun onProgressChanged(value: Int) {
        selectedValue = value

        // The selected value is matched to an option by its string value so that the answer
        // carries that option's id and description.
        val option = question?.options?.find { it.value == value.toString() }
        val answers = mutableListOf<Answer>(
            SelectionOptionV2(
                id = option?.id ?: UUID.randomUUID().toString(),
                value = value.toString(),
                description = option?.description
            )
        )
        responseChangeListener?.onResponseChanged(answers)

        updateStarLabel(value)
    }


    override fun onDestroy() = super.onDestroy()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        super.onActivityResult(requestCode, resultCode, data)

    /**
     * The first saved answer is only restored when it is a SelectionOptionV2 whose value parses as
     * an integer. Otherwise the stars keep their current progress.
     */
    fun bindQuestion(question: SelectionQuestion, response: QuestionResponse<List<Answer>>?) {
        this.question = question
        // The maximum is set before progress is restored, so a saved value up to 5 fits.
        binding.starRating.max = 5

        //if response exist, restore value and updating label
        response?.answer?.let {
            if (it.isNotEmpty()) {
                (it[0] as? SelectionOptionV2)?.value?.let { progressText ->
                    progressText.toIntOrNull()?.let { progress ->
                        selectedValue = progress
                        binding.starRating.progress = progress
                        updateStarLabel(progress)
                    }
                }
            }
        }

        // The listener is attached last so restoring progress does not fire onProgressChanged and
        // republish the saved answer.
        binding.starRating.onProgressChangedListener = this@StarRatingQuestionView
    }

    override fun onResume() {
        super.onResume()
        submitAction()
    }

}
