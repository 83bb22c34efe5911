package app.res.ids

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Whether the app may post notifications at all (the app-wide switch in the system settings). */
fun Context.areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()

/** Opens the app's store page, where the user can update it. */
fun Context.openAppUpdate() = openPlayStoreListing()

/** The colour the view's theme gives the attribute [attr]; 0 when the theme does not set it. */
fun View.resolveColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    // 0 stands both for an attribute the theme does not set and for transparent black.
    return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
}

/** Shown (VISIBLE) or gone. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)

/** Separates the rows of [list] with a one-pixel line of the colour [color]. */
fun addDividers(list: RecyclerView, @ColorRes color: Int) {
    val line = GradientDrawable().apply {
        setColor(ContextCompat.getColor(list.context, color))
        // A divider drawable with no size draws nothing; one by one pixel gives a line one pixel
        // high, stretched across the row.
        setSize(1, 1)
    }
    // VERTICAL puts the line below each row of a vertical list.
    list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL).apply { setDrawable(line) })
}
