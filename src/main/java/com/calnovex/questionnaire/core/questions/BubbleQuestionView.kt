/*
 * Renders a bubble-style selection question as a vertical stack: an optional image on top, then a
 * flow layout of chips sized two per row, then an optional free-text "other" entry. bindQuestion
 * builds all of this once and restores earlier answers. Chip taps come back through the flow
 * layout's selection listener into onChipSelectionChanged, which updates selectedOptions, notifies
 * responseChangeListener and reports validity to questionActionListener. Text typed into the other
 * entry becomes a new chip, or reuses a matching one, and is then clicked so it takes the same
 * selection path. selectedOptions holds the current answer, and hasMandatory, set while binding,
 * decides whether an empty answer blocks continuing.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import model.Answer
import extensions.dpToPx
import app.res.ids.getRealDisplayMetrics
import app.res.ids.loadImage
import extensions.getString as tagFor
import com.calnovex.core.view.OtherOptionView
import com.calnovex.core.view.toggleviews.MultiLineChip
import com.calnovex.models.questionnaire.MandatoryValidation
import com.calnovex.models.questionnaire.question.BubbleQuestion
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.models.questionnaire.question.SelectionQuestion
import com.calnovex.views.flowlayout.FlowLayoutV2
import com.calnovex.views.flowlayout.OnSelectionChangeListener
import com.calnovex.views.flowlayout.SelectionFlowLayout
import logging.Logger
import questionnaire.mapper.ColorRes
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.DimenRes
import questionnaire.mapper.DrawableRes
import questionnaire.mapper.FontRes
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener
import questionnaire.mapper.StringRes
import validation.Validation
import java.util.UUID

class BubbleQuestionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    QuestionView {

    override var responseChangeListener: ResponseChangeListener? = null
    /**
     * The current answer, matched by option value and passed to responseChangeListener on every
     * add or remove.
     */
    private val selectedOptions = mutableListOf<SelectionOptionV2>()
    override var questionActionListener: QuestionActionListener? = null
    private var bubbleQuestion: BubbleQuestion? = null
    /**
     * Accumulates options added through chip selection, so later "other" text matching an earlier
     * custom entry is treated as existing instead of creating a second chip.
     */
    private val optionList: MutableList<SelectionOptionV2> = ArrayList()
    private val verticalPadding =
        getContext().resources.getDimensionPixelSize(DimenRes.chipVerticalPadding)
    private val horizontalPadding =
        getContext().resources.getDimensionPixelSize(DimenRes.chipSpacing)
    /**
     * Side margin counted twice when the chip width is computed in bindQuestion.
     */
    private val spacing = resources.getDimensionPixelSize(DimenRes.contentMargin)
    private val minChipHeight = resources.getDimensionPixelSize(DimenRes.chipMinHeight)
    /**
     * Only ever set to true, by setupValidations, when the question carries an active
     * MandatoryValidation.
     */
    private var hasMandatory = false

    init {
        orientation = VERTICAL
    }

    /**
     * Ignores a value that is already selected. Otherwise it reuses the question's option with the
     * same value, or builds a new option with a random UUID id for custom text, then notifies the
     * listener.
     */
    private fun addSelectedOption(chipText: String) {
        val alreadySelected =
            selectedOptions.firstOrNull { it.value == chipText } != null

        if (!alreadySelected) {
            // First search in question data
            val option = bubbleQuestion?.options?.firstOrNull { it.value == chipText }

            // If not found, create a new one
            selectedOptions.add(
                option ?: SelectionOptionV2(
                    id = UUID.randomUUID().toString(),
                    value = chipText
                )
            )
            optionList.add(
                option ?: SelectionOptionV2(
                    id = UUID.randomUUID().toString(),
                    value = chipText
                )
            )
            responseChangeListener?.onResponseChanged(selectedOptions)
        }
    }


    /**
     * Paired by index with colorText: the selected state gets chipTextSelected and any other state
     * gets chipTextUnselected.
     */
    val states = arrayOf(
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(-android.R.attr.state_selected)
    )

    /**
     * The chip's tag is its text, which lets the other-entry handler find an existing chip with
     * findViewWithTag.
     */
    private fun createChip(text: String): MultiLineChip {
          return MultiLineChip(context).apply {
            setNormalFont(FontRes.chipFont)
            id = View.generateViewId()
            this.text = text
            setTextColor( ColorStateList(states, colorText))
            tag = text
            gravity = Gravity.CENTER
            minHeight = minChipHeight
            setBackgroundResource(DrawableRes.chipBackground)
            setLineSpacing(0f, 1f)
            val horizontal = horizontalPadding
            val vertical = if (lineCount > 2) verticalPadding else 0
            setPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    /**
     * The image fills the width and keeps its aspect ratio through FIT_CENTER, with a 16dp gap
     * above the chips.
     */
    private fun createImageView(imageUrl: String): AppCompatImageView {
        return AppCompatImageView(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = dpToPx(16)
            }
            it.scaleType = ImageView.ScaleType.FIT_CENTER
            it.loadImage(imageUrl)
        }
    }

    /**
     * Removes every entry with that value, so duplicates cannot survive a deselect.
     */
    private fun removeSelectedOption(chipText: String) {
        selectedOptions.removeAll { it.value == chipText }
        responseChangeListener?.onResponseChanged(selectedOptions)
    }

    /**
     * An empty answer blocks progress only when the question is mandatory. Otherwise
     * ContinueAction is sent, even with nothing selected.
     */
    private fun updateValidationState() {
        questionActionListener?.onAction(
            if (selectedOptions.isEmpty() && hasMandatory)
            InvalidAnswerAction()
            else
                ContinueAction
        )
    }

    val colorText = intArrayOf(
        ContextCompat.getColor(context, ColorRes.chipTextSelected),
        ContextCompat.getColor(context, ColorRes.chipTextUnselected)
    )

    /**
     * group and isChecked are not used. The chip's own isSelected decides between add and remove,
     * and views other than MultiLineChip, such as the other entry, are ignored.
     */
    private fun onChipSelectionChanged(
        chipGroup: SelectionFlowLayout,
        isSingleSelect: Boolean,
        group: ViewGroup?,
        checkedId: Int,
        isChecked: Boolean
    ) {
        val checkedChip = chipGroup.findViewById<View>(checkedId)
        if (checkedChip is MultiLineChip) {
            if (isSingleSelect) {
                // In single-select mode the previous answer is dropped before the newly toggled
                // chip is recorded.
                selectedOptions.clear()
            }
            val isChipSelected = checkedChip.isSelected
            val chipText = checkedChip.text.toString()
            if (isChipSelected) {
                addSelectedOption(chipText)
            } else {
                removeSelectedOption(chipText)
            }
            // Runs after every chip change so the continue or invalid state follows the answer
            // immediately.
            updateValidationState()
        }
    }

    /**
     * The other entry is added as the last child. Each submitted text is trimmed, and blank text
     * is ignored.
     */
    private fun addOtherOptionView(
        flatOptions: List<SelectionOptionV2>?,
        chipWidth: Int,
        chipGroup: FlowLayoutV2
    ) {
        val otherView = OtherOptionView(context)
        otherView.layoutParams = LayoutParams(chipWidth, LayoutParams.WRAP_CONTENT)
        otherView.setOnClickListener {
            otherView.isSelected = !otherView.isSelected
        }

        otherView.setBackgroundRadius(resources.getDimensionPixelSize(DimenRes.otherOptionCornerRadius))
        otherView.setMinHeight(dpToPx(44))
        otherView.setTextGravity(Gravity.CENTER)
        otherView.setIconGravity(2)

        // The same tag lets onDetach find this view again to flush pending text.
        otherView.tag = otherView.tagFor(StringRes.otherOptionTag)
        chipGroup.addView(otherView)
        otherView.setTextAddedListener {
            val other = it.trim()
            if (!other.isNullOrBlank()) {
                // Checks the text against the merged question options plus any custom options
                // already added.
                val isSelectedOption = flatOptions?.plus(optionList)
                    ?.firstOrNull {
                        it.value == other
                    }

                val optionView: MultiLineChip
                if (isSelectedOption == null) {
                    optionView = createChip(other)
                    optionView.layoutParams = LayoutParams(
                        chipWidth, LayoutParams.WRAP_CONTENT
                    )
                    //insert before adding item view
                    chipGroup.addView(optionView, chipGroup.childCount - 1)
                } else {
                    // If the value exists but no chip carries it as a tag, the handler returns
                    // without changing anything.
                    optionView =
                        chipGroup.findViewWithTag<MultiLineChip>(other) ?: return@setTextAddedListener
                    optionView.setSelected(false)
                }
                // The simulated click sends the chip through the flow layout's selection listener
                // and so into onChipSelectionChanged.
                optionView.performClick()
            }
        }
    }

    /**
     * Stops at the first mandatory validation. A null or empty list leaves hasMandatory unchanged.
     */
    private fun setupValidations(validations: List<Validation>?) {
        validations?.let {
            for (validationV2 in it) {
                if (validationV2 is MandatoryValidation) {
                    if (validationV2.mandatory) {
                        hasMandatory = true
                        break
                    }
                }
            }
        }
    }

    /**
     * Searches from the root view so that text still typed in the other entry is submitted before
     * this view goes away.
     */
    override fun onDetach() {
        super<QuestionView>.onDetach()
        rootView.findViewWithTag<OtherOptionView>(
            tagFor(
                StringRes.otherOptionTag
            )
        )?.submitText()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<LinearLayout>.onActivityResult(requestCode, resultCode, data)
    }

    override fun getSavedState(): Bundle? {
        return super<QuestionView>.getSavedState()
    }

    fun bindQuestion(
        question: SelectionQuestion,
        qResponse: QuestionResponse<List<Answer>>?
    ) {
        // Also returns early, before adding any views, when the question is not a BubbleQuestion.
        if (context == null) return
        bubbleQuestion = question as? BubbleQuestion
        if (bubbleQuestion == null) {
            Logger.warn("Wrong or null Question Type")
            return
        }

        val imageUrl = bubbleQuestion?.questionImage
        if(!imageUrl.isNullOrEmpty()){
            addView(createImageView(imageUrl))
        }

        setupValidations(question.validations)

        val chipGroup = SelectionFlowLayout(context).apply {
            // Deselect is turned off, and selection follows the question's single flag; a null
            // flag means multi-select.
            setDeselectAllowed(false)
            itemSpacing = resources.getDimensionPixelSize(DimenRes.chipSpacing)
            lineSpacing = resources.getDimensionPixelSize(DimenRes.chipSpacing)
        }
        val isSingleSelect = question.single ?: false
        chipGroup.setSingleSelection(isSingleSelect)
        chipGroup.selectionChangeListener =
            OnSelectionChangeListener { group,
              checkedId,
              isChecked ->
                onChipSelectionChanged(
                    chipGroup,
                    isSingleSelect,
                    group,
                    checkedId,
                    isChecked
                )
            }

        addView(chipGroup)

        // Only SelectionOptionV2 answers are restored, and any other answer types are dropped.
        val selectedFlatOptions =
            qResponse?.answer?.filterIsInstance<SelectionOptionV2>()
        // For a single-select question each restored answer replaces the previous one. For
        // example, saved answers [A, B] leave only B selected.
        selectedFlatOptions?.takeIf { it.isNotEmpty() }?.forEach {
            if (question.single == true) {
                selectedOptions.clear()
            }

            selectedOptions.add(it)
        }

        val flatOptions = SelectionOptionMerger.mergeOptions(
            (bubbleQuestion?.options ?: emptyList()),
            selectedFlatOptions
        )

        // Width math: with a 1080px screen, 16px item spacing and 24px margins, (1080 - 16 - 48) /
        // 2 gives 508px per chip.
        val screenWidth = context.getRealDisplayMetrics().widthPixels
        val horizontalSpacing: Int = chipGroup.itemSpacing
        // Two chips per row, between the side margins
        val chipWidth = (screenWidth - horizontalSpacing - spacing * 2) / 2

        flatOptions.forEach { option ->
            val text = option.value ?: ""
            val chip = createChip(text)
            chip.layoutParams = LayoutParams(chipWidth, LayoutParams.WRAP_CONTENT)
            // Restored selection is matched by value, not id, so a saved option with a different
            // id still selects its chip.
            val isSelectedOption = selectedFlatOptions?.firstOrNull {
                it.value == option.value
            } != null

            chip.setSelected(isSelectedOption)
            chipGroup.addView(chip)
        }

        // The other entry is shown only when the question's other flag is true; a null flag hides
        // it.
        if (question.other == true) {
            addOtherOptionView(flatOptions, chipWidth, chipGroup)
        }
    }

    override fun setLoading(loading: Boolean) {
        super<QuestionView>.setLoading(loading)
    }

    /**
     * Re-sends the validation state whenever the screen resumes, so the host's continue state
     * matches the restored answer.
     */
    override fun onResume() {
        super<QuestionView>.onResume()

        updateValidationState()
    }
}
