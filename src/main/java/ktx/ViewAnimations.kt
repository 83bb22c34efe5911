package ktx

import android.view.View

/**
 * All four animations last 300 ms.
 */
private const val DURATION = 300L

/** Slides the view down by [toY] px, then runs [onEndAction]. */
fun View.animateSlide(toY: Float, onEndAction: () -> Unit = {}) {
    animate().translationY(toY).setDuration(DURATION).withEndAction { onEndAction() }.start()
}

/** Slides the view up into place from [toY] px below it, then runs [onEndAction]. */
fun View.animateSlideIn(toY: Int, onEndAction: () -> Unit = {}) {
    // The view is moved to the start offset first, so the animation runs from there back to 0.
    translationY = toY.toFloat()
    animate().translationY(0f).setDuration(DURATION).withEndAction { onEndAction() }.start()
}

/** Fades the view out while moving it [distance] px to the side, then runs [onEndAction]. */
fun View.animateFade(distance: Int, onEndAction: () -> Unit = {}) {
    // Leaves the view transparent and shifted; animateFadeIn resets translationX but animates
    // alpha from whatever it currently is.
    animate().alpha(0f).translationX(distance.toFloat()).setDuration(DURATION).withEndAction { onEndAction() }.start()
}

/** Fades the view in to [alpha] while moving it back into place from [distance] px, then runs [onEndAction]. */
fun View.animateFadeIn(distance: Int, alpha: Float = 1f, onEndAction: () -> Unit = {}) {
    translationX = distance.toFloat()
    animate().alpha(alpha).translationX(0f).setDuration(DURATION).withEndAction { onEndAction() }.start()
}
