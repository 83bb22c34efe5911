package extensions

import android.view.View

/** Stops the view from taking further touches, leaving it shown as it is. */
fun View.lock() {
    // Also cleared, so clicks stay ignored even if only isEnabled is set back.
    isEnabled = false
    isClickable = false
}
