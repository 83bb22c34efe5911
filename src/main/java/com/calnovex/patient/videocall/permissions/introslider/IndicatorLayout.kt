/*
 * Draws a row of equal-size dots, one per slide, and highlights one of them. Setting
 * indicatorCount or indicatorColor removes every child view and rebuilds all dots unselected, so
 * selectIndicator has to be called again afterwards to bring back the highlight. The first count
 * is read from the indicatorCount XML attribute. selectIndicator then swaps each dot's background
 * and tints the selected dot when a colour is set.
 */
package com.calnovex.patient.videocall.permissions.introslider

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.calnovex.patient.videocall.permissions.R

class IndicatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Number of dots; each assignment rebuilds the children, which drops any current highlight.
     */
    var indicatorCount: Int = 0
        set(value) {
            field = value
            rebuildIndicators()
        }
    /**
     * Index last passed to selectIndicator; a rebuild does not reapply it.
     */
    private var selectedIndex = 0

    /**
     * Tint used only for the selected dot; assigning it also rebuilds, so every dot is unselected
     * until the next selectIndicator call.
     */
    var indicatorColor: ColorStateList? = null
        set(value) {
            field = value
            rebuildIndicators()
        }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.IndicatorLayout,
            0,
            0
        )
            .run {
                // try/finally makes sure the TypedArray is recycled even if reading the attribute
                // throws.
                try {
                    indicatorCount = getInt(R.styleable.IndicatorLayout_indicatorCount, 0)
                } finally {
                    recycle()
                }
            }
        // The setter has already rebuilt once; since rebuildIndicators starts with removeAllViews,
        // repeating it yields the same dots.
        rebuildIndicators()
    }

    /**
     * Scales by screen density and truncates toward zero; for example, 10dp at density 2.75 gives
     * 27.5, stored as 27px.
     */
    private fun dpToPx(dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    /**
     * Each dot is 10dp square with a 3dp margin on every side, so one dot uses 16dp along the row.
     */
    private fun rebuildIndicators() {
        removeAllViews()
        for (i in 0 until indicatorCount) {
            addView(
                View(context)
                    .apply {
                        val layoutParams = LinearLayout.LayoutParams(
                            dpToPx(10f),
                            dpToPx(10f)
                        )
                        layoutParams.setMargins(
                            dpToPx(3f),
                            dpToPx(3f),
                            dpToPx(3f),
                            dpToPx(3f)
                        )
                        setLayoutParams(layoutParams)
                        setBackgroundResource(R.drawable.indicator_unselected)
                    }
            )
        }
    }

    /**
     * Loops over child indexes 0 until indicatorCount, giving the dot at position the selected
     * drawable and all others the unselected one; it relies on the child count matching
     * indicatorCount, which rebuildIndicators keeps. Positions outside the checked range change
     * nothing.
     */
    fun selectIndicator(position: Int) {
        if(position in 0..indicatorCount) {
            selectedIndex = position
            if (indicatorCount > 0) {
                val size = indicatorCount
                for (i in 0 until size) {
                    val localChild = getChildAt(i)
                    if (i == selectedIndex) {
                        localChild.setBackgroundResource(R.drawable.indicator_selected)
                        // A fresh drawable is tinted so the selected dot takes the current slide colour
                        indicatorColor?.let {
                            val background = ContextCompat.getDrawable(context, R.drawable.indicator_selected)
                            background?.setTintList(it)
                            localChild.background = background
                        }
                    } else {
                        localChild.setBackgroundResource(R.drawable.indicator_unselected)
                    }
                }
            }
        }
    }
}
