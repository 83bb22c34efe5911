package com.calnovex.patient.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import app.ui.controls.SegmentedOptions
import com.calnovex.patient.R

/**
 * Two radio options side by side (ids option_steps and option_minutes), the first checked. The
 * options can be locked, and hidden down to the checked one.
 */
class DbSingleSelectOptionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    private val first = AppCompatRadioButton(context).apply { id = R.id.option_steps }
    private val second = AppCompatRadioButton(context).apply { id = R.id.option_minutes }

    init {
        orientation = HORIZONTAL
        // Zero width with weight 1 gives each option half the row.
        addView(first, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(second, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The buttons are added first because check() looks the id up among the children.
        check(first.id)
    }

    /** The checked option's label; empty when none is checked. */
    val selection: String
        get() = findViewById<AppCompatRadioButton>(checkedRadioButtonId)?.text?.toString().orEmpty()

    fun setUnit(labels: SegmentedOptions) {
        first.text = labels.option1
        second.text = labels.option2
    }

    fun enableSelection() {
        first.isEnabled = true
        second.isEnabled = true
    }

    fun disableSelection() {
        first.isEnabled = false
        second.isEnabled = false
    }

    fun showOptions() {
        first.visibility = View.VISIBLE
        second.visibility = View.VISIBLE
    }

    /** Leaves only the checked option in view. */
    fun hideOptions() {
        // With nothing checked, both options go out of view.
        first.visibility = if (first.isChecked) View.VISIBLE else View.GONE
        second.visibility = if (second.isChecked) View.VISIBLE else View.GONE
    }
}
