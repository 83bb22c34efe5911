/*
 * A TextSwitcher that builds its TextViews from the DbTextSwitcher XML attributes and animates
 * each text change. The old text leaves with a 300 ms accelerating out animation. The new text
 * enters with a decelerating in animation that starts after a 300 ms offset, so the two play one
 * after the other rather than overlapping. The setText override skips the switch when the shown
 * text already matches.
 */
package com.calnovex.core.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextSwitcher
import android.widget.TextView
import res.R

class DbTextSwitcher(context: Context, val attrs: AttributeSet?) :
    TextSwitcher(context, attrs) {

    private lateinit var textView: TextView

    init {
        // Only children that are not GONE count toward measurement.
        setMeasureAllChildren(false)

        val duration = 300L

        val out = AnimationUtils.loadAnimation(context, R.anim.text_out).apply {
            this.duration = duration
            interpolator = AccelerateInterpolator()
        }
        val `in` = AnimationUtils.loadAnimation(context, R.anim.text_in).apply {
            interpolator = DecelerateInterpolator()
            // The incoming animation keeps the duration set in its XML resource; the offset only
            // delays its start until the outgoing one has finished.
            startOffset = duration
        }
        outAnimation = out
        inAnimation = `in`

        context.theme.obtainStyledAttributes(attrs, R.styleable.DbTextSwitcher, 0, 0).apply {
            // Inside apply, this is the TypedArray. setFactory invokes the lambda right away to
            // create the switcher's children, so each one reads these same attributes.
            setFactory { createTextView(context, this) }
        }
    }

    /**
     * Each call overwrites textView, so it refers to the last view created. The default text size
     * comes from the defaultTextSize dimension, truncated to whole pixels (14.7 becomes 14). Line
     * spacing defaults to a multiplier of 1 and minLines to 1.
     */
    private fun createTextView(context: Context, typedArray: TypedArray): View {
        textView = TextView(context).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimensionPixelSize(
                    R.styleable.DbTextSwitcher_textSize,
                    typedArray.resources.getDimension(R.dimen.defaultTextSize).toInt()
                ).toFloat()
            )
            typedArray.getString(R.styleable.DbTextSwitcher_text)?.let { text = it }
            setLineSpacing(0.0F, typedArray.getFloat(R.styleable.DbTextSwitcher_lineSpacing, 1f))
            minLines = typedArray.getInt(R.styleable.DbTextSwitcher_minLines, 1)
        }
        return textView
    }

    override fun setText(text: CharSequence?) {
        // Text equal to the shown view's skips super.setText, so no switch animation plays.
        if ((currentView as TextView).text != text) super.setText(text)
    }
}
