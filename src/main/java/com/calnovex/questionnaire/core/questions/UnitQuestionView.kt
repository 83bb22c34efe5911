/*
 * Shows a question answered by typing a value and picking a unit from a bottom sheet, and reports
 * the pair as one UnitOption. populate restores a saved answer and the unit list, then attaches
 * the click and text listeners. After that, text edits and unit selections both rewrite
 * selectedUnit, dispatch the response, refresh the error line and run validate. onResume runs
 * validate again.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import answers.Answer
import app.questionnaire.Answer as OptionV2
import com.calnovex.models.questionnaire.question.UnitOption
import app.ui.binding8.EditTextFormBinding
import extensions.getColor
import extensions.setFont
import extensions.setTextSize
import extensions.setVisible
import questionnaire.mapper.ColorRes
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.DimenRes
import questionnaire.mapper.FontRes
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.LayoutRes
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener
import questionnaire.mapper.StringRes
import java.util.UUID

class UnitQuestionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), QuestionView, UnitBottomSheet.UnitSelectionListener {
    /**
     * Holds the chosen unit with the typed text in its answer field; after an edit made with no
     * unit chosen, it is a placeholder whose value is null.
     */
    private var selectedUnit: UnitOption? = null
    private var text: String? = null
    private var required: Boolean = false
    /**
     * Units offered in the bottom sheet; only populate adds to this list.
     */
    private val allUnits: MutableList<UnitOption> = mutableListOf()

    private val binding: EditTextFormBinding

    init {
        orientation = VERTICAL
        val view = LayoutInflater.from(context).inflate(LayoutRes.unitQuestion, this, true)
        binding = EditTextFormBinding.bind(view)
    }

    /**
     * Backed by the private responseListener field; dispatchResponse reads it through this getter.
     */
    override var responseChangeListener: ResponseChangeListener?
        get() = responseListener
        set(listener) {
            this.responseListener = listener
        }

    override var questionActionListener: QuestionActionListener? = null
    private var responseListener: ResponseChangeListener? = null

    override fun onResume() {
        super.onResume()
        validate()
    }

    // A required answer needs both a value and a unit; a value without a unit is never accepted.
    private fun validate() {
        // Example: required, unit value "kg", blank text gives InvalidAnswerAction; optional, text
        // "5", no unit gives the second branch, which also shows the unit error; optional with
        // both blank gives ContinueAction.
        if (required && (selectedUnit == null || selectedUnit?.value.isNullOrBlank() || text.isNullOrBlank())) {
            questionActionListener?.onAction(InvalidAnswerAction())
            return
        } else if ((selectedUnit?.value.isNullOrBlank() && !text.isNullOrBlank())) {
            questionActionListener?.onAction(InvalidAnswerAction())
            updateErrorView()
            return
        } else
            questionActionListener?.onAction(ContinueAction)
    }

    override fun onSelected(unit: UnitOption) {
        // With no text yet, the unit is stored as delivered and no response is sent; otherwise the
        // text is copied into it, so the reported option holds both.
        if (text.isNullOrBlank())
            selectedUnit = unit
        else {
            selectedUnit = unit.copy(answer = text)
            dispatchResponse(false)
        }
        unit.displayText?.let { showUnitText(it) }
        updateErrorView()
        validate()
    }

    private fun bindListeners() {
        binding.unitSelectionTv.setOnClickListener {
            onUnitFieldClick(it)
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(s: Editable?) {
                text = s.toString()
                // Copying keeps the chosen unit's id and value; with no unit yet, a placeholder
                // with a random id and a null value carries the text, so validate still sees the
                // missing unit.
                selectedUnit = (selectedUnit?.copy(
                    answer = text,
                ) ?: UnitOption(
                    id = UUID.randomUUID()
                        .toString(),
                    displayText = null,
                    value = null,
                    answer = text,
                ))

                // Non-blank text reports the option; blank text reports an empty list and restores
                // the empty styling.
                if (!text.isNullOrBlank()) {
                    applyInvalidState()
                    dispatchResponse(false)
                } else {
                    applyValidState()
                    dispatchResponse(true)
                }
                updateErrorView()
                validate()
            }
        })
    }

    private fun onUnitFieldClick(view: View?) {
        // The cast needs this view's context to be an AppCompatActivity, otherwise it throws
        // ClassCastException; the sheet receives the current selection and every unit, and calls
        // back onSelected.
        UnitBottomSheet.newInstance(selectedUnit, allUnits).apply {
            listener = this@UnitQuestionView
        }.show((context as AppCompatActivity).supportFragmentManager, "unit")
    }

    private fun dispatchResponse(isEmpty: Boolean) {
        // Sends a one-element list with the current option, or an empty list when isEmpty is true
        // or no option exists yet.
        if (!isEmpty && selectedUnit != null) responseChangeListener?.onResponseChanged(listOf(selectedUnit as OptionV2))
        else responseChangeListener?.onResponseChanged(emptyList())
    }

    private fun applyValidState() {
        binding.editText.setFont(FontRes.emptyFont)
        binding.editText.setTextSize(DimenRes.emptyTextSize)
    }

    private fun applyInvalidState() {
        binding.editText.setFont(FontRes.filledFont)
        binding.editText.setTextSize(DimenRes.filledTextSize)
    }

    private fun updateErrorView() {
        // A blank value shows the answer-required message only when the question is required,
        // while a value without a unit shows unit-required even when optional; with both present
        // the line is hidden.
        var show = required
        if (text.isNullOrBlank())
            binding.errorTv.text = context.getString(StringRes.answerRequired)
        else if (selectedUnit?.value.isNullOrBlank()) {
            show = true
            binding.errorTv.text = context.getString(StringRes.unitRequired)
        }
        binding.errorTv.setVisible(show && (text.isNullOrBlank() || selectedUnit?.value.isNullOrBlank()))
    }

    fun showUnitText(unit: String) {
        with(binding.unitSelectionTv) {
            setFont(FontRes.filledFont)
            setTextSize(DimenRes.filledTextSize)
            setTextColor(getColor(ColorRes.filledText))
            text = unit
        }
    }

    fun populate(selectedOption: List<Answer>?, allOptions: List<UnitOption>, required: Boolean) {
        // Only the first saved answer counts, and only if it is a UnitOption; its label falls back
        // from displayText to value.
        val selectedValue = selectedOption?.firstOrNull() as? UnitOption
        val unitText = selectedValue?.displayText ?: selectedValue?.value
        if (!unitText.isNullOrEmpty()) {
            selectedUnit = selectedValue
            showUnitText(unitText)
        }

        if (allOptions.isNotEmpty()) {
            allUnits.addAll(allOptions)
        }

        // This runs before bindListeners, so restoring the saved text fires no watcher and
        // dispatches no response.
        if (!selectedValue?.answer.isNullOrBlank()) {
            text = selectedValue?.answer
            binding.editText.setText(selectedValue?.answer)
            applyInvalidState()
        }
        // With a single unit there is nothing to choose, so it is shown as fixed text.
        if (allUnits.size == 1) {
            selectedUnit = allUnits[0]
            binding.unitTv.text = allUnits[0].displayText
            binding.unitSelectionTv.setVisible(false)
            binding.unitTv.setVisible(true)
            binding.infoTv.setVisible(false)
        }

        this.required = required

        bindListeners()
    }
}
