package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.shawnlin.numberpicker.NumberPicker

/**
 * The scroller question's wheel; showHighlight shows or hides the two dividers that frame the
 * selected row, in the picker's own divider colour.
 */
class HighlightNumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {
    /**
     * Read once, after the picker's constructor has applied attrs, so showing the highlight again
     * restores that colour.
     */
    private val highlightColor = dividerColor

    var showHighlight: Boolean = true
        set(value) {
            field = value
            dividerColor = if (value) highlightColor else Color.TRANSPARENT
        }
}
