/*
 * Displays a section header, description and image as a question that takes no answer, so it
 * reports no response and always lets the user continue.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.ids.loadImage
import app.ui.binding8.SectionQuestionBinding
import com.calnovex.models.questionnaire.question.SectionQuestion
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.DrawableRes
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener

class SectionQuestionView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), QuestionView {

    private val binding: SectionQuestionBinding
    override var questionActionListener: QuestionActionListener? = null
    override var responseChangeListener: ResponseChangeListener? = null

    init {
        binding = SectionQuestionBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Always sends ContinueAction when the view resumes, since there is nothing to validate.
     */
    override fun onResume() {
        super.onResume()
        val action = ContinueAction
        questionActionListener?.onAction(action)
    }

    /**
     * Fills the header and description text and loads the section image, passing
     * DrawableRes.profilePlaceholder as the placeholder resource.
     */
    fun setData(
        question: SectionQuestion
    ) {
        binding.run {
            header.setText(question.sectionHeader)
            description.setText(question.sectionDescription)

            imgProfile.loadImage(
                question.sectionImage,
                placeholderResId = DrawableRes.profilePlaceholder,
                applyExtraOption = true
            )
        }
    }

}
