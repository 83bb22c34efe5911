/*
 * Shows a vertical column of nine bars and animates how many are tinted active. setProgress clamps
 * the requested level into 0..8 and runs a ValueAnimator from the last reached value to it. Each
 * update tints the bar for the current value active when it is at or below the target, and
 * inactive when above. For example, going from 5 to 2 untints the bars passed above 2 and tints
 * bar 2. A bar for level p carries the tag max - 1 - p, which is how onAnimationUpdate finds it.
 */
package com.calnovex.patient.vitals.logging.stress

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.calnovex.patient.vitals.R
import logging.Logger
import monitoring.Analytics

class StressIndicatorView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes), ValueAnimator.AnimatorUpdateListener {

    private var targetProgress = 0

    val max = 9

    /**
     * -1 means no level has been shown yet, and the first animation starts there. Value -1 maps to
     * tag 9, which no bar has, so that step is skipped.
     */
    private var currentProgress = -1

    constructor(context: Context, set: AttributeSet?) : this(context, attrs = set)

    init {
        setOrientation(1)
        setGravity(17)
        LayoutInflater.from(context).inflate(R.layout.view_stress_indicator, this, true)
        // Bars are tagged with their level, the lowest level at the bottom.
        for (i in 0 until 9) {
            val indicatorBar = ImageView(context)
            indicatorBar.setImageResource(R.drawable.stress_indicator_bar)
            val params = LinearLayout.LayoutParams(-1, -2)
            params.topMargin = resources.getDimension(R.dimen.stress_indicator_spacing).toInt()
            indicatorBar.layoutParams = params
            indicatorBar.tag = max - 1 - i
            addView(indicatorBar, 1)
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        currentProgress = animation?.animatedValue as Int
        Logger.log("Current Progress:  %d, Target Progress %d", currentProgress, targetProgress)
        if (currentProgress <= targetProgress) {
            val targetView = findViewWithTag<ImageView>(max - 1 - currentProgress)
            if (targetView != null) {
                val color = ContextCompat.getColor(targetView.context, R.color.stress_indicator_active)
                ImageViewCompat.setImageTintList(targetView, ColorStateList.valueOf(color))
            }
        } else {
            val curView = findViewWithTag<ImageView>(max - 1 - currentProgress)
            if (curView != null) {
                val color = ContextCompat.getColor(curView.context, R.color.stress_indicator_inactive)
                ImageViewCompat.setImageTintList(curView, ColorStateList.valueOf(color))
            }
        }
        Analytics.track()
    }

    fun setProgress(progress: Int) {
        Analytics.track()
        targetProgress = progress
        if (progress >= max) {
            targetProgress = max - 1
        } else if (progress < 0) {
            targetProgress = 0
        } else if (progress == currentProgress) {
            return
        }
        val va = ValueAnimator.ofInt(currentProgress, targetProgress)
        va.addUpdateListener(this)
        va.start()
    }
}
