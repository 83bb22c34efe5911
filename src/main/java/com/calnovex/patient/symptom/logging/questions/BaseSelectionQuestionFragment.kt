/*
 * Builds a selection question page on which the answers are chips in a flow layout. The flow
 * layout is filled only after it has been laid out, so chip widths can divide its measured width
 * into the subclass's column count. An optional other option lets the user type an answer, which
 * either reuses a matching chip or becomes a new chip inserted just before it, and that chip is
 * then clicked. Both chip selection changes and typed answers reach subclasses through
 * onAnswerChanged, with the selected state, trimmed text and tag. Subclasses supply the column
 * count and the chip styling, and call setupOptions once the view exists.
 */
package com.calnovex.patient.symptom.logging.questions

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.calnovex.core.view.OtherOptionView
import com.calnovex.core.view.toggleviews.MultiLineChip
import app.binding2.ScrollLinearBinding as FragmentSelectionQuestionBinding
import com.calnovex.views.flowlayout.SelectionFlowLayout
import extensions.createViewBindingDelegate
import extensions.dpToPx
import app.symptoms2.Colors
import res.Dimens
import app.symptoms2.Drawables
import app.symptoms2.Fonts
import app.symptoms2.LayoutIds
import app.symptoms2.Strings

abstract class BaseSelectionQuestionFragment :
    BaseQuestionFragment(LayoutIds.selectionQuestion) {

    /**
     * Lets refreshSelection find the flow layout among the page's views.
     */
    private val flowLayoutTag: String = "FLOW_LAYOUT"
    protected val binding: FragmentSelectionQuestionBinding by createViewBindingDelegate(
        FragmentSelectionQuestionBinding::bind
    )


    /**
     * A value above zero splits the width into that many equal columns; zero or less lets chips
     * wrap their text.
     */
    abstract fun getColumnCount(): Int

    abstract fun getChipBackground(): Int

    abstract fun getChipTextColor(): ColorStateList?


    override fun onPause() {
        super.onPause()
        // Finds the view by the tag set in createOtherOption and asks it to submit whatever text
        // it holds when the page pauses.
        val otherOption = view?.findViewWithTag<OtherOptionView>(getString(Strings.otherOptionTag))
        otherOption?.submitText()
    }

    protected fun setupOptions(
        que: String,
        minSelect: Int,
        index: Int,
        single: Boolean,
        otherOption: Boolean = false,
        resolveLabelBlock: (Int) -> String
    ) {

        // The label combines the page index and the question text through the sDotS format string.
        binding.label.text = String.format(getString(Strings.sDotS), index, que)

        val flowLayout = SelectionFlowLayout(requireContext())

        if (single)
            flowLayout.setSingleSelection(true)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ).apply {
            topMargin = resources.getDimension(Dimens.optionSpacing).toInt()
            bottomMargin = resources.getDimension(Dimens.optionPadding).toInt()
        }

        flowLayout.layoutParams = layoutParams

        // Animates chips that are inserted later, such as those made from typed other answers.
        flowLayout.layoutTransition = LayoutTransition()
        flowLayout.setItemSpacing(resources.getDimensionPixelSize(Dimens.optionSpacing)) // Horizontal spacing
        flowLayout.setLineSpacing(resources.getDimensionPixelSize(Dimens.optionSpacing)) // Vertical spacing

        flowLayout.tag = flowLayoutTag

        binding.layout.addView(flowLayout, 1)

        // The options are added once the layout has been measured, so its width is known
        val dimensionPixelSize = resources.getDimension(Dimens.optionSpacing).toInt()
        // The isSelected value from the layout is not passed on; toggleChipSelection reads the
        // chip's own state instead.
        flowLayout.setSelectionChangeListener(listener = { flow, index, isSelected ->
            toggleChipSelection(flow, index, isSelected)
        })

        flowLayout.post {
            populateLayout(flowLayout, dimensionPixelSize, minSelect, resolveLabelBlock, otherOption)
        }

    }


    private fun populateLayout(
        flowLayout: SelectionFlowLayout,
        dimensionPixelSize: Int,
        minSelect: Int,
        getOption: (Int) -> String,
        otherOption: Boolean
    ) {

        // For example, a 1000 px wide layout with 16 px spacing and 3 columns gives (1000 - 32) /
        // 3 = 322 px per chip, with the remainder dropped by integer division.
        val customChipWidth =
            if (getColumnCount() > 0)
                (flowLayout.width - (dimensionPixelSize * (getColumnCount() - 1))) / getColumnCount()
            else
                ViewGroup.LayoutParams.WRAP_CONTENT

        if (minSelect > 0) {
            // minSelect is used as the number of chips to create, with labels from getOption(0) up
            // to getOption(minSelect - 1), each chip tagged with its index; zero or less creates
            // none.
            repeat(minSelect) { index ->
                val chip = createChip(getOption(index), customChipWidth)?.apply {
                    tag = index
                }

                flowLayout.addView(chip)
            }
        }

        if (otherOption) {
            // Box select pages get an other option as tall as it is wide, with square corners; all
            // other pages get one 44 dp high with the configured corner radius.
            val view = when (this) {
                is BoxSelectQuestionFragment -> {
                    createOtherOption(flowLayout, customChipWidth, customChipWidth, 0)
                }

                else -> {
                    createOtherOption(
                        flowLayout,
                        customChipWidth,
                        dpToPx(44),
                        resources.getDimensionPixelSize(Dimens.otherOptionCornerRadius)
                    )
                }
            }
            flowLayout.addView(view)
        }
    }

    private fun createChip(text: String, buttonWidth: Int): View? {

        val pad = resources.getDimension(Dimens.optionPadding).toInt()
        val padSmall = resources.getDimension(Dimens.optionPaddingSmall).toInt()
        val chipMinHeight = resources.getDimension(Dimens.optionMinHeight).toInt()
        // Returns null when the fragment has no context, which is the case when it is not
        // attached.
        val context = context ?: return null
        return MultiLineChip(context)?.apply {
            layoutParams = ViewGroup.LayoutParams(
                buttonWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only SelectionQuestionFragment uses the fixed minimum height; every other subclass
            // makes chips at least as tall as they are wide.
            minHeight = if (this@BaseSelectionQuestionFragment is SelectionQuestionFragment) chipMinHeight else buttonWidth
            setText(text)
            setBackgroundResource(getChipBackground())
            setTextColor(getChipTextColor())
            gravity = Gravity.CENTER
            if (this@BaseSelectionQuestionFragment is SelectionQuestionFragment) {

                if (lineCount> 2)
                    setPadding(pad, padSmall, pad, padSmall)
                else
                    setPadding(pad, 0, pad, 0)

                setNormalFont(Fonts.normalFont)
                setLineSpacing(0f, 1f)
            } else {
                setPadding(pad, pad, pad, pad)
            }
        }
    }

    private fun createOtherOption(
        flowLayout: ViewGroup,
        buttonWidth: Int,
        height: Int,
        cornerRadius: Int
    ): View {

        val otherOption = OtherOptionView(flowLayout.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                buttonWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            setOnClickListener { view ->
                toggleOtherOption(this, view)
            }

            setBackgroundRadius(cornerRadius)
            setIconDrawable(Drawables.otherIcon)
            setTextGravity(Gravity.CENTER)
            setIconGravity(2)
            setActivatedBgColor(Colors.activatedBg)
            minimumHeight = height
            tag = context.getString(Strings.otherOptionTag)

            setTextAddedListener { text ->
                onOtherTextAdded(flowLayout, buttonWidth, text)
            }
        }
        return otherOption
    }

    private fun toggleOtherOption(otherOption: OtherOptionView, view: View) {
        otherOption.isSelected = otherOption.isSelected.not()
    }

    private fun onOtherTextAdded(flowLayout: ViewGroup, buttonWidth: Int, text: String) {

        val trimmedText = text.trim()
        if (trimmedText.isBlank()) return


        // Matching ignores case, so typing an existing option's text in different capitalisation
        // clicks that chip instead of adding a new one.
        var chip = findChipByText(flowLayout, trimmedText)

        if (chip == null) {
            chip = createChip(trimmedText, buttonWidth)?.apply {
                // The new chip is tagged with the child count before insertion and placed just
                // before the last child, which is the other option. For example, with three option
                // chips plus the other option, it gets tag "4" at position 3.
                tag = flowLayout.childCount
            }

            flowLayout.addView(chip, flowLayout.childCount - 1)
        }

        chip?.performClick()
        // Reports the chip's state after the click; if no chip could be made, it reports
        // unselected with tag "null".
        onAnswerChanged(chip?.isSelected ?: false, trimmedText, chip?.tag.toString())
    }

    private fun findChipByText(group: ViewGroup, text: String): View? {
        val count = group.childCount
        var i = 0
        while (i < count) {
            val child = group.getChildAt(i)
            if (child is MultiLineChip) {
                val chipText = child.text.toString()
                if (chipText.equals(text, ignoreCase = true)) {
                    return child
                }
            }
            i++
        }
        return null
    }


    private fun toggleChipSelection(
        flow: ViewGroup,
        index: Int,
        isSelected: Boolean
    ) {

        // Looks the chip up by a view id equal to the reported index, not by child position, and
        // reports only MultiLineChip matches, with their trimmed text and tag.
        val view = flow.findViewById<View>(index)

        if (view is MultiLineChip)
            onAnswerChanged(view.isSelected, view.text.trim().toString(), view.tag.toString())
    }

    abstract fun onAnswerChanged(isSelected: Boolean, text: String, tag: String)

    /**
     * Redraws the options, so the chips show their current selection when the page comes into
     * view.
     */
    fun refreshSelection() {
        view?.findViewWithTag<View>(flowLayoutTag)?.invalidate()
    }


}
