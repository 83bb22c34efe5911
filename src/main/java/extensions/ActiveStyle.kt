package extensions

import android.widget.TextView

/** Shows the text as active (enabled, full strength) or inactive (disabled, faded). */
fun TextView.setActiveStyle(active: Boolean) {
    isEnabled = active
    // isEnabled false also stops clicks. Half alpha is the inactive look.
    alpha = if (active) 1f else 0.5f
}
