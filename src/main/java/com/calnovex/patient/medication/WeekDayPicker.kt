package com.calnovex.patient.medication

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.calnovex.core.models.Weekday

/**
 * One toggle per day of the week, Sunday first, each showing the day's initial. The listener hears
 * the selected days, in week order, after each tap.
 */
class WeekDayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    interface OnSelectionChangedListener {
        fun onSelectionChanged(days: List<Weekday>)
    }

    private var listener: OnSelectionChangedListener? = null
    /**
     * associateWith keeps Weekday order, so the views are added in that order and getSelection
     * lists days in it.
     */
    private val dayViews = Weekday.values().associateWith { day ->
        TextView(context).apply {
            text = context.getString(day.displayName).take(1)
            gravity = Gravity.CENTER
            // The listener hears only taps. setSelection changes nothing it is told about.
            setOnClickListener {
                isSelected = !isSelected
                listener?.onSelectionChanged(getSelection())
            }
        }
    }

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 gives each day an equal share of the row.
        dayViews.values.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    fun getSelection(): List<Weekday> = dayViews.filterValues { it.isSelected }.keys.toList()

    /** Selects exactly [days]; the listener is not told. */
    fun setSelection(days: List<Weekday>) {
        // Days not in the list are deselected. Duplicates in the list have no further effect.
        dayViews.forEach { (day, view) -> view.isSelected = day in days }
    }

    fun setSelectionChangedListener(listener: OnSelectionChangedListener?) {
        this.listener = listener
    }
}
