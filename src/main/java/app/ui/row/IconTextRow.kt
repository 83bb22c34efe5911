/*
 * Builds a drawer row from one TextView whose compound drawables hold the icon at the start and
 * the badge at the end, rather than from separate image views.
 */
package app.ui.row

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A drawer row: an icon, its text, and, when [setIconAndText] gets a non-zero badge drawable, that
 * badge after the text.
 */
class IconTextRow(context: Context) : LinearLayout(context) {
    /**
     * This is declared before init, which adds it, so it is built first. The 16 dp padding becomes
     * pixels, for example 32 at density 2.0, truncated by toInt.
     */
    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        compoundDrawablePadding = (16 * resources.displayMetrics.density).toInt()
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setIconAndTextRes(@DrawableRes icon: Int, @StringRes text: Int, @DrawableRes badge: Int) =
        setIconAndText(icon, context.getString(text), badge)

    fun setIconAndText(@DrawableRes icon: Int, text: String, @DrawableRes badge: Int) {
        textView.text = text
        // The start slot takes the icon and the end slot the badge; a 0 id leaves that slot empty.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, badge, 0)
    }
}
