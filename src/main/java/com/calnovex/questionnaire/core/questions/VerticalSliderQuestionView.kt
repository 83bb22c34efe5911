/*
 * Wraps VerticalSlider as a question view that only reports whether the user may continue, judged
 * from the slider's inherited progress and shouldAnimate state.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import com.calnovex.view.verticalslider.VerticalSlider
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener

class VerticalSliderQuestionView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalSlider(
    context, attrs, defStyleAttr
), QuestionView {

    private var mandatory: Boolean = false

    override var questionActionListener: QuestionActionListener? = null
    override var responseChangeListener: ResponseChangeListener? = null

    /**
     * A required question is invalid while progress is 0 or shouldAnimate is true; an optional one
     * always continues.
     */
    private fun notifyAction() {
        val action: QuestionAction = if (mandatory && (progress == 0 || shouldAnimate)) {
            InvalidAnswerAction()
        } else {
            ContinueAction
        }
        questionActionListener?.onAction(action)
    }

    override fun onResume() {
        super.onResume()
        notifyAction()
    }

    /**
     * Must be set before onResume for the check to use it; it defaults to false.
     */
    fun setMandatory(mandatory: Boolean) {
        this.mandatory = mandatory
    }

}
