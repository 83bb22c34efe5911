/*
 * A flow layout that shows each SelectionOptionV2 as a numbered, selectable tile and works as a
 * single-choice QuestionView. setOptions stores any earlier answer and posts rendering to a later
 * pass, since tile size depends on the view's measured width. Clicking a tile clears the selection
 * on the other tiles and toggles the clicked one. It then reports the chosen option, or an empty
 * list when deselected, to responseChangeListener. Selection is shown both through isSelected and
 * by switching between bold and regular fonts.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.calnovex.models.questionnaire.question.SelectionOptionV2
import com.calnovex.questionnaire.core.R
import com.calnovex.views.flowlayout.FlowLayoutV2
import questionnaire.mapper.QuestionActionListener
import questionnaire.mapper.QuestionView
import questionnaire.mapper.ResponseChangeListener

open class NumericRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayoutV2(context, attrs, defStyleAttr), QuestionView {


    private val spacing = context.resources.getDimensionPixelSize(R.dimen.numeric_rating_spacing)
    private val metrics: DisplayMetrics by lazy { context.resources.displayMetrics }
    /**
     * Computed once from width on first use. For example, width 1000, itemCountInRow 4 and spacing
     * 20 give (1000 - 80) / 4 = 230. Changes to width or itemCountInRow made after that never
     * resize the tiles.
     */
    private val itemSize by lazy { (width - (itemCountInRow * spacing)) / itemCountInRow }

    /**
     * Must be set before the first render, because itemSize caches it and divides by it.
     */
    var itemCountInRow = 1
    var maxSize = 0
    var userChoice: SelectionOptionV2? = null

    override var responseChangeListener: ResponseChangeListener? = null

    override var questionActionListener: QuestionActionListener? = null

    /**
     * Resets isSelected only on direct children that are SelectableTextView; fonts and other child
     * types are left alone.
     */
    private fun clearSelections() {
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is SelectableTextView) {
                    child.isSelected = false
                }
            }
        }
    }

    private fun onOptionClicked(textView: TextView, optionView: View) {
        clearSelections()

        optionView.also {
            // Because this is a toggle, a second tap on the selected tile deselects it and reports
            // an empty list.
            it.isSelected = !it.isSelected
            userChoice = if (it.isSelected) {
                textView.typeface = ResourcesCompat.getFont(context, R.font.bold)
                // The tag is the option attached in renderOptions.
                textView.tag as SelectionOptionV2
            } else {
                textView.typeface = ResourcesCompat.getFont(context, R.font.regular)
                null
            }
        }

        userChoice.let {
            if (it != null) {
                responseChangeListener?.onResponseChanged(listOf(it))
            } else {
                responseChangeListener?.onResponseChanged(listOf())
            }
        }
    }

    private fun setupAlreadyAnswerQuestion(tv: TextView) {
        val tagId = (tv.tag as? SelectionOptionV2)?.id
        val tagValue = (tv.tag as? SelectionOptionV2)?.value
        // A tile counts as unmatched only when both id and value differ, so a match on either one
        // selects it. For example, a saved answer with id 3 and value "2" also selects an option
        // with id 5 and value "2".
        if (tagId != userChoice?.id && tagValue != userChoice?.value) {
            tv.isSelected = false
            tv.typeface = ResourcesCompat.getFont(context, R.font.regular)
        } else {
            tv.isSelected = true
            tv.typeface = ResourcesCompat.getFont(context, R.font.bold)
        }
    }

    fun renderOptions(allOptions: List<SelectionOptionV2>) {
        // 8dp is converted with the display density (density 2.0 gives 16px) and used for both
        // line and item spacing.
        val dp = 8f // margin in dp
        val pixel = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, metrics
        ).toInt()
        setLineSpacing(pixel)
        setItemSpacing(pixel)
        removeAllViews()
        allOptions.forEach { option ->
            val optionView = SelectableTextView(context)
            optionView.findViewById<TextView>(R.id.tv_question_radio).also {
                it.minimumHeight = itemSize
                // The label is the option value plus one: "4" shows "5", and a null or non-numeric
                // value shows "1".
                it.text = ((option.value?.toIntOrNull() ?: 0) + 1).toString()
                it.tag = option
                setupAlreadyAnswerQuestion(it)
                it.gravity = Gravity.CENTER

                addView(optionView)
                it.layoutParams = FrameLayout.LayoutParams(itemSize, FrameLayout.LayoutParams.WRAP_CONTENT)
                it.setOnClickListener { clicked ->
                    onOptionClicked(it, clicked)
                }
            }
        }
    }

    fun setOptions(allOptions: List<SelectionOptionV2>, userChoice: SelectionOptionV2?) {
        this.userChoice = userChoice
        // Posting defers rendering to a later turn of the message queue, typically after layout
        // has set width, which the lazy itemSize reads.
        post {
            renderOptions(allOptions)
        }
    }

}
