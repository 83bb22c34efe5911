/*
 * A centered LinearLayout inflates the snack content into itself and acts as both the bar's
 * content view and its animation callback. The animation hooks do nothing, so the content gets no
 * animation of its own.
 */
package ui.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class SnackContentLayout(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SnackContentView {
    init {
        // The layout is inflated with this view as its root, so setMessage can find the message
        // view.
        inflate(context, SnackLayouts.content, this)
        clipToPadding = false
        gravity = Gravity.CENTER
    }

    override fun animateContentIn(delay: Int, duration: Int) {}

    override fun animateContentOut(delay: Int, duration: Int) {}

    override fun getSnackContentView(): View {
        return this
    }

    override fun setMessage(message: String) {
        findViewById<TextView>(SnackIds.message).text = message
        invalidate()
    }

}
