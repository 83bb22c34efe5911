package com.calnovex.ktx.android

import android.view.View

/**
 * Animates alpha and scale together to [targetAlpha] and [targetScale] over [duration] ms,
 * around the pivot given as fractions of the view's size; [startAction] runs as it starts.
 */
fun View.animateFadeScale(
    targetAlpha: Float = 1f,
    targetScale: Float = 1f,
    duration: Long = 200L,
    pivotX: Float = 0.5f,
    pivotY: Float = 0.5f,
    startAction: () -> Unit = {}
) {
    // Fractions become pixels, for example width 200 and 0.5 give a pivot of 100. Before layout
    // the width is 0.
    this.pivotX = width * pivotX
    this.pivotY = height * pivotY
    // Stops a running animation so the new one starts from the current values.
    animate().cancel()
    animate()
        .alpha(targetAlpha)
        .scaleX(targetScale)
        .scaleY(targetScale)
        .setDuration(duration)
        .withStartAction { startAction() }
        .start()
}
