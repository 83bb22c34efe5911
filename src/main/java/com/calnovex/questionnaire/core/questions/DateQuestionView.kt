/*
 * Shows a date question whose day, month and year come from an embedded date view, and turns each
 * edit into a response and a continue or invalid action. The date view reports changes, errors and
 * error resets through the listener set in init, which keeps hasError and the error text in step.
 * notifyDateChanged publishes the answer and then updateValidationState picks the action from
 * required, hasError and the year range 1900 to 2100. bindDate sets the rules and the starting
 * values, and onResume re-sends the current action.
 */
package com.calnovex.questionnaire.core.questions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnovex.core.view.DateTextView.DateChangeListener
import com.calnovex.core.view.DateTextView.DateErrorType
import com.calnovex.core.view.DateTextView.DateViewType
import com.calnovex.core.view.DateTextView.SelectedDate
import com.calnovex.models.questionnaire.RangeValidation
import com.calnovex.models.questionnaire.question.DateOption
import extensions.getString
import extensions.hideKeyboard
import app.res.ids.setVisible
import k4.Validation
import org.koin.core.component.KoinComponent
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.LayoutRes
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener
import app.ui.binding8.DateQuestionBinding
import java.util.UUID

class DateQuestionView constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), QuestionView, KoinComponent {

    private val binding = DateQuestionBinding.bind(
        LayoutInflater.from(context).inflate(LayoutRes.DATE_QUESTION, this, true)
    )

    override var questionActionListener: QuestionActionListener? = null
    override var responseChangeListener: ResponseChangeListener? = null
    private var required: Boolean = false
    private var dateMode: DateViewType? = null
    private var hasError: Boolean = false

    /**
     * Sends exactly one action. Required fields fail on an error, a missing year or a year outside
     * the range. Any field passes if there is no error, the month is blank or a year is set, and
     * any year set is in range. For example, when not required, all blank passes, month 3 with no
     * year gives InvalidAnswerAction(false), and year 1850 also gives InvalidAnswerAction(false).
     */
    private fun updateValidationState() {
        val date = binding.dateView.getDate()
        if (required) {
            if (hasError || date.year == null || date.year !in 1900..2100) {
                /** If the field is required, and it has error, or the year is empty or outside 1900..2100, then the field is invalid**/
                questionActionListener?.onAction(InvalidAnswerAction())
                return
            }
        }

        if (!hasError && (date.month == null || date.year != null)) {
            if (date.year == null || date.year in 1900..2100) {
                questionActionListener?.onAction(ContinueAction)
                return
            }
        }

        questionActionListener?.onAction(InvalidAnswerAction(false))
    }

    private fun setupValidations(validations: List<Validation>?) {

        /*
         * There will be a validation of type range with before as Tomorrow when the Date question
         *  need to be restricted from selecting future dates
         */

        validations?.forEach { validation ->
            if (validation is RangeValidation) {
                // The match ignores case. When there are several RangeValidation entries, the last
                // one decides the flag.
                binding.dateView.disAllowFutureDate = validation.before.equals("tomorrow", true)
            }
        }

    }

    /**
     * The listener is set during construction, so errors and changes are tracked before bindDate
     * runs.
     */
    init {
        binding.dateView.dateChangeListener = object : DateChangeListener {
            override fun onDateChanged() {
                notifyDateChanged()
            }

            override fun onColorsReset() {
                // A reset clears the error flag that updateValidationState reads, so a later edit
                // can pass again.
                hasError = false
                binding.errorTv.setVisible(false)
            }

            override fun onError(error: DateErrorType) {
                hasError = true
                binding.errorTv.setVisible(true)
                if (error == DateErrorType.YEAR_ERROR) {
                    // The year message is filled with the same bounds that updateValidationState
                    // checks.
                    binding.errorTv.text =
                        getString(error.messageResId).format(1900, 2100)
                } else {
                    binding.errorTv.text = getString(error.messageResId)
                }
            }
        }
    }

    /**
     * If every field is blank, the response is null. Otherwise it is a one-item list whose
     * DateOption gets a new random id on each change. Validation runs after publishing, so
     * listeners see the answer before the action.
     */
    fun notifyDateChanged() {
        if (binding.dateView.areAllFieldsBlank()) {
            responseChangeListener?.onResponseChanged(null)
        } else {
            val date = binding.dateView.getDate()
            responseChangeListener?.onResponseChanged(
                listOf(
                    DateOption(UUID.randomUUID().toString(), date.month, date.day, date.year)
                )
            )
        }
        updateValidationState()
    }

    fun bindDate(
        selectedDate: SelectedDate?,
        required: Boolean,
        dateViewType: DateViewType,
        validations: List<Validation>?,
        dateSuffixAdded: Boolean,
    ) {
        // The date view only asks for focus when no date suffix was added.
        binding.dateView.shouldRequestFocus = !dateSuffixAdded
        setupValidations(validations)
        this.required = required
        this.dateMode = dateViewType

        // The values are passed in day, month, year order, and any that are missing stay null.
        binding.dateView.setFieldsFromValues(
            selectedDate?.day,
            selectedDate?.month,
            selectedDate?.year
        )
        // Only MONTH_YEAR and YEAR are pushed to the date view. Any other mode leaves the view's
        // current type as it is.
        when (dateMode) {
            DateViewType.MONTH_YEAR -> {
                binding.dateView.dateViewType = DateViewType.MONTH_YEAR
            }

            DateViewType.YEAR -> {
                binding.dateView.dateViewType = DateViewType.YEAR
            }

            else -> {/* have no action */
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The date view's listeners are removed and, when the context is an Activity, the keyboard
        // is hidden.
        binding.dateView.removeListeners()
        (context as? Activity)?.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // This sends the action for the date already bound, before the date view resumes.
        updateValidationState()
        binding.dateView.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        super.onActivityResult(requestCode, resultCode, data)

}
