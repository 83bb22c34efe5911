/*
 * Base for choice questions laid out as a flowing grid: it holds the selection state and the
 * mandatory and single flags, and leaves drawing to subclasses through renderOptions and
 * getSelectionQuestion. bindQuestion is the entry point: it reads the validations and single flag,
 * seeds userChoices from a saved response, then posts rendering. Subclass click handlers call
 * addUserChoice and removeUserChoice, which pass the whole choice list to responseChangeListener.
 * onResume reports ContinueAction or InvalidAnswerAction to questionActionListener.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import answers.Answer
import com.calnovex.models.questionnaire.MandatoryValidation
import com.calnovex.models.questionnaire.question.ImageSelectionOption
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import com.calnovex.views.flowlayout.FlowLayoutV2
import java.util.UUID
import logging.Logger
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.R
import questionnaire.mapper.ResponseChangeListener
import validation.Validation

abstract class BaseChoiceLayout(
    context: Context,
    val attrs: AttributeSet?,
    val defStyle: Int
) : FlowLayoutV2(context, attrs, defStyle), QuestionView {

    override var questionActionListener: QuestionActionListener? = null

    override var responseChangeListener: ResponseChangeListener? = null

    private var mandatory: Boolean = false

    private var singleSelection: Boolean = false

    /**
     * Items per row; subclasses override it and divide the row width by it to size items.
     */
    protected open var itemCountInRow: Int = 2

    protected var question: SelectionQuestion? = null

    protected var userChoices: MutableList<SelectionOptionV2> = mutableListOf()

    /**
     * Filled by addUserChoice alongside userChoices; removeUserChoice leaves it unchanged.
     */
    protected var userCreatedOption: MutableList<SelectionOptionV2> = mutableListOf()

    val space8: Int = resources.getDimensionPixelOffset(R.dimen.space_8)

    /**
     * The same space_8 offset separates rows and items, and subclasses subtract it when splitting
     * the row width.
     */
    init {
        lineSpacing = space8
        itemSpacing = space8
    }

    abstract fun getSelectionQuestion(): SelectionQuestion?

    protected fun setMandatory(value: Boolean) {
        mandatory = value
    }

    protected fun isSingleSelection(): Boolean = singleSelection

    protected fun setSingleSelection(value: Boolean) {
        singleSelection = value
    }

    /**
     * Only ever turns mandatory on: a null list, or one without a MandatoryValidation whose
     * mandatory is true, leaves the current value as it is.
     */
    protected fun setupValidations(validations: List<Validation>?) {
        val mandatoryValidation = validations?.firstOrNull {
            it is MandatoryValidation && it.mandatory == true
        }
        if (mandatoryValidation != null) {
            setMandatory(true)
        }
    }

    private fun dispatchOptions(options: List<SelectionOptionV2>?) {
        renderOptions(options.orEmpty())
    }

    abstract fun renderOptions(options: List<SelectionOptionV2>)

    protected fun addUserChoice(value: String) {
        // Duplicate values are ignored, so the listener is told only when the list grows.
        if (userChoices.none { it.value == value }) {
            val option = (getSelectionQuestion()?.options ?: listOf())
                .find { it.value == value }
            // A value unknown to the question gets a fresh option with a random id in each list.
            userChoices.add(option ?: SelectionOptionV2(UUID.randomUUID().toString(), value))
            userCreatedOption.add(option ?: SelectionOptionV2(UUID.randomUUID().toString(), value))
            responseChangeListener?.onResponseChanged(userChoices)
        }
    }

    protected fun removeUserChoice(value: String) {
        // Removes every entry with this value and notifies even when nothing matched.
        userChoices.removeAll { it.value == value }
        responseChangeListener?.onResponseChanged(userChoices)
    }

    protected fun validateAnswer() {
        // An empty selection is invalid only for a mandatory question: mandatory with no choices
        // gives InvalidAnswerAction, non-mandatory with none gives ContinueAction.
        val action = if (userChoices.isNotEmpty() || !mandatory) {
            ContinueAction
        } else {
            InvalidAnswerAction()
        }
        questionActionListener?.onAction(action)
    }

    fun bindQuestion(question: SelectionQuestion, response: QuestionResponse<List<Answer>>?) {
        this.question = question
        if (question == null) {
            Logger.error("Wrong or null Question Type")
            return
        }
        setupValidations(question.validations)
        setSingleSelection(question.single ?: false)
        // Answers that are not SelectionOptionV2 are dropped; a null response leaves options null,
        // so rendering starts with nothing selected.
        val options = response?.answer?.mapNotNull { it as? SelectionOptionV2 }
        mergeResponses(options, question)
        // Rendering is posted to the UI thread's queue, so it runs after this call returns;
        // ImageSelectionView reads the view's width there.
        post {
            dispatchOptions(options)
        }
    }

    protected fun imageUrlFor(view: View?, value: String): String {
        val option = (getSelectionQuestion()?.options.orEmpty())
            .find { it.value == value } as? ImageSelectionOption
        // The URL follows the view's current selected state, so callers set isSelected first;
        // unknown values or options that are not ImageSelectionOption give an empty string.
        val url = if (view?.isSelected == true) {
            option?.activeImage
        } else {
            option?.inactiveImage
        }
        return url.orEmpty()
    }

    protected fun mergeResponses(options: List<SelectionOptionV2>?, question: SelectionQuestion) {
        // With single set, the list is cleared before each add, so saved answers [a, b] keep only
        // b; otherwise all are appended after existing choices.
        if (options.isNullOrEmpty()) return
        options.forEach { option ->
            if (question.single == true) userChoices.clear()
            userChoices.add(option)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            validateAnswer()
        } catch (e: UninitializedPropertyAccessException) {
            // Validation is skipped while a required property is not initialized.
        }
    }
}
