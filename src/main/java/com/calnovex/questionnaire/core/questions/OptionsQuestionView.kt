/*
 * Shows a choice question as a vertical list: an optional header image, a flow of selectable
 * chips, then the inflated layout holding an optional free-text other field. The chips are built
 * by populate, which seeds selectedOptions from earlier responses. The flow layout's selection
 * listener keeps selectedOptions in step and reports each change to responseChangeListener. Text
 * added in the other field becomes a new chip that is clicked at once. On resume, dispatchAnswer
 * tells questionActionListener whether the current selection is valid.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.calnovex.core.view.toggleviews.MultiLineChip
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.views.flowlayout.FlowLayoutV2
import com.calnovex.views.flowlayout.SelectionFlowLayout
import databinding.OptionsQuestionBinding
import extensions.dpToPx
import extensions.loadImage
import extensions.visible
import questionnaire.mapper.ContinueAction
import questionnaire.mapper.DimenRes
import questionnaire.mapper.FontRes
import questionnaire.mapper.InvalidAnswerAction
import questionnaire.mapper.LayoutRes
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener

class OptionsQuestionView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), QuestionView {
    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    private val inflater: LayoutInflater by inflaterLazy
    /**
     * Inflated into this view during construction; inflater is declared above it, so its lazy
     * value is ready when this initializer runs.
     */
    private val binding = OptionsQuestionBinding.inflate(inflater, this)
    private val horizontalPadding =
        resources.getDimensionPixelSize(DimenRes.horizontalPadding)
    private val verticalPadding =
        resources.getDimensionPixelSize(DimenRes.verticalPadding)
    private val verticalPaddingLarge =
        resources.getDimensionPixelSize(DimenRes.largeVerticalPadding)
    /**
     * Texts of the chosen chips in the order they were chosen. With single selection it holds at
     * most one entry after each change.
     */
    private var selectedOptions = mutableListOf<String>()
    /**
     * Every text ever added through the selection listener, with no entries removed;
     * addCustomOption checks it to avoid adding a chip twice.
     */
    private var allSelections = mutableListOf<String>()
    private var requiresSelection = false

    override var questionActionListener: QuestionActionListener? = null
    override var responseChangeListener: ResponseChangeListener? = null

    init {
        orientation = VERTICAL
    }

    private fun dispatchAnswer() {
        // With requiresSelection true and nothing chosen, the listener gets InvalidAnswerAction
        // and no ContinueAction. Otherwise ContinueAction is sent, even for an empty optional
        // answer.
        if (requiresSelection && selectedOptions.isEmpty()) {
            questionActionListener?.onAction(InvalidAnswerAction())
            return
        }

        questionActionListener?.onAction(
            ContinueAction
        )
    }

    private fun createChip(text: String, isSingle: Boolean): MultiLineChip {
        // attachToRoot is false, so the chip comes back unattached and the caller adds it to the
        // flow layout.
        val chip: MultiLineChip = inflater.inflate(LayoutRes.chip, this, false) as MultiLineChip
        chip.typeface = ResourcesCompat.getFont(context, FontRes.normal)
        chip.selectedFont = FontRes.selected
        chip.normalFont = FontRes.normal
        chip.id = View.generateViewId()
        chip.text = text
        tag = text
        chip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        // A chip whose text wraps past two lines gets the larger vertical padding.
        if (chip.lineCount <= 2) {
            chip.setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )
        } else {
            chip.setPadding(
                horizontalPadding,
                verticalPaddingLarge,
                horizontalPadding,
                verticalPaddingLarge
            )
        }
        // A chip starts selected when its text is in selectedOptions, which populate fills from
        // responses before it creates any chip.
        chip.isSelected =
            selectedOptions.contains(text)
        return chip
    }

    private fun createHeaderImage(url: String) = AppCompatImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            // Leaves 16 dp between the header image and the content below it.
            bottomMargin = 16.dpToPx()
        }
        scaleType = ImageView.ScaleType.FIT_CENTER
        loadImage(url)
    }

    private fun addCustomOption(text: String, isSingle: Boolean, flowLayout: FlowLayoutV2) {
        val trimmed = text.trim()
        // Blank text is ignored, and so is text already in allSelections.
        if (trimmed.isNotBlank() && !allSelections.contains(text)) {
            val chip = createChip(trimmed, isSingle)
            flowLayout.addView(chip)
            // The new chip is clicked in code, the same way a user would tap it.
            chip.performClick()
        }
    }

    override fun onSubmit() {
        super.onSubmit()
        // Submits the text in the other field; populate sets the listener that turns added text
        // into a chip.
        binding.otherView.submitText()
    }

    fun populate(
        options: List<String>,
        responses: List<String>,
        isSingle: Boolean,
        hasOtherOption: Boolean,
        requiresSelection: Boolean,
        headerImageUrl: String?,
    ) {
        val safeContext = context ?: return
        this.requiresSelection = requiresSelection
        val flowLayout = SelectionFlowLayout(safeContext).apply {
            setItemSpacing(resources.getDimensionPixelSize(DimenRes.largeVerticalPadding))
            setLineSpacing(resources.getDimensionPixelSize(DimenRes.largeVerticalPadding))
            setSingleSelection(isSingle)
            setDeselectAllowed(false)
        }
        // Runs on each selection change, finds the chip by id and updates selectedOptions. For
        // example, in single mode with [A], tapping B clears the list and adds B, so [B] is
        // reported.
        flowLayout.setSelectionChangeListener { _, viewId, _ ->
            val selectedChip = flowLayout.findViewById<View>(viewId)
            if (selectedChip is MultiLineChip) {
                if (isSingle) selectedOptions.clear()
                if (selectedChip.isSelected) {
                    if (!selectedOptions.contains(selectedChip.text.toString())) {
                        selectedOptions.add(selectedChip.text.toString())
                        allSelections.add(selectedChip.text.toString())
                    }
                } else if (selectedOptions.contains(selectedChip.text.toString())) {
                    // A chip that became unselected is removed; in single mode the list was
                    // already cleared above.
                    selectedOptions.remove(selectedChip.text.toString())
                }
                // Each reported option has an empty id, so only its text value identifies it.
                responseChangeListener?.onResponseChanged(selectedOptions.map {
                    SelectionOptionV2(
                        id = "",
                        value = it
                    )
                })
            }
        }
        // Index 0 puts the chips above the inflated content.
        addView(flowLayout, 0)
        responses.forEach {
            // In single mode only the last response is kept, so responses [A, B] leave [B].
            if (isSingle) selectedOptions.clear()
            selectedOptions.add(it)
        }
        (options + responses).distinct().forEach {
            flowLayout.addView(createChip(it, isSingle))
        }
        if (hasOtherOption) {
            binding.otherView.visible = true
            binding.otherView.setOnClickListener {
                // Toggles only the other field's own selected state; selectedOptions is not
                // touched.
                binding.otherView.isSelected = !binding.otherView.isSelected
            }
            binding.otherView.setTextAddedListener {
                addCustomOption(it, isSingle, flowLayout)
            }
        } else {
            binding.otherView.visible = false
        }

        if (!headerImageUrl.isNullOrEmpty()) {
            // Added at index 0 after the chips, so it sits above them.
            addView(createHeaderImage(headerImageUrl), 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports the current validity to questionActionListener again.
        dispatchAnswer()
    }
}
