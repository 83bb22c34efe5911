/*
 * Shows one progress bar inside a horizontal row and animates it to whole-step positions. The
 * bar's maximum is segmentCount × progressScale (3 × 25 = 75), and setProgress multiplies a step
 * number by 25 before animating, so steps 0 to 3 map to 0, 25, 50 and 75.
 */
package com.calnovex.patient.onboarding

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import app.ui.binding6.ProgressBarBinding

class AnimatingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    private val segmentCount = 3
    private val inflater by lazy { LayoutInflater.from(context) }
    private val progressScale = 25
    private val binding: ProgressBarBinding by lazy { ProgressBarBinding.inflate(inflater, this, false) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.TOP
        addView(binding.progressBar.rootView)
        // The bar is set to 75 units. For example, setProgress(2) animates to 50, which fills
        // two-thirds of the bar.
        binding.progressBar.max = segmentCount * progressScale
    }

    private fun animateProgress(progress: Int) {
        // With a single target value, ObjectAnimator starts from the bar's current progress and
        // uses its default duration. The decelerate interpolator slows the fill as it nears the
        // target.
        val animator = ObjectAnimator.ofInt(binding.progressBar, "progress", progress)
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    fun setProgress(progress: Int) {
        animateProgress(progress * progressScale)
    }
}
