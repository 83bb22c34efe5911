/*
 * Lays out an icon above a centred label, filled from the android:src and android:text attributes
 * or from setIcon and setText. On a tap, when a selection listener is set and the view has a
 * parent group, the view hands its id to that listener, which decides the new state. Without
 * either, it flips isSelected itself. applySelection is how the state is set from outside.
 */
package com.calnovex.core.view.toggleviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.calnovex.views.flowlayout.OnSelectionChangeListener
import com.calnovex.views.flowlayout.Selectable

/**
 * An image above a label that toggles its selection on tap, through the selection flow layout it
 * sits in when there is one.
 */
class ImageTextToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), Selectable {

    private val icon = ImageView(context)
    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    private var selectionListener: OnSelectionChangeListener? = null

    /** The label's text. */
    val text: String
        get() = label.text.toString()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(icon)
        addView(label)
        // Indices follow the array order, 0 for src and 1 for text; a missing attribute leaves the
        // view's default.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src, android.R.attr.text)).apply {
            getText(1)?.let { label.text = it }
            getDrawable(0)?.let { icon.setImageDrawable(it) }
            // The typed array must be recycled after reading.
            recycle()
        }
        setOnClickListener {
            val group = parent as? ViewGroup
            val listener = selectionListener
            if (listener != null && group != null) listener.onSelectionChanged(group, id, true)
            else isSelected = !isSelected
        }
    }

    fun setText(text: CharSequence) {
        label.text = text
    }

    fun setIcon(@DrawableRes icon: Int) {
        this.icon.setImageResource(icon)
    }

    /**
     * isUser is ignored; user and programmatic selections both just set the state.
     */
    override fun applySelection(selected: Boolean, isUser: Boolean) {
        isSelected = selected
    }

    override fun setOnSelectionChangeListener(listener: OnSelectionChangeListener?) {
        selectionListener = listener
    }
}
