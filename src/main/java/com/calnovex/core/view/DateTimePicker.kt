/*
 * A date field and a time field shown side by side, edited through the platform date and time
 * picker dialogs. One Calendar holds the value. Each dialog opens at the calendar's current
 * fields. onDateSet and onTimeSet write the chosen fields back, reformat both labels and notify
 * onTimeUpdatedListener with the new millis. setTime changes the value without notifying. Enabling
 * attaches the click handlers and switches colors; disabling removes the handlers.
 */
package com.calnovex.core.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.core.content.ContextCompat
import calendar.WeekDates
import core.R
import app.ui.binding.TwoLinearTextBinding
import extensions.applyEnabledAlpha
import extensions.getThemeColor
import extensions.resolveColor
import java.util.Calendar

class DateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener
{
    // Pattern for the date label, "EEE, MMM d" when null. Setting it reformats both labels at
    // once.
    var dateFormat: String? = null
        set(value) {
            field = value
            updateLabels()
        }
    // Pattern for the time label, "h:mm a" when null. Setting it also reformats both labels.
    var timeFormat: String? = null
        set(value) {
            field = value
            updateLabels()
        }
    private var dateVisible: Boolean = true
    private var timeVisible: Boolean = true
    var onTimeUpdatedListener: OnTimeUpdatedListener2? = null
    private val binding: TwoLinearTextBinding
    // Created on first use through DateUtilsInitializer. Touching calendar also creates it, since
    // calendar comes from it.
    private val dateUtils: WeekDates by lazy(DateUtilsInitializer)
    private val calendar: Calendar by lazy { dateUtils.getCalendar() }
    // -1 means no theme attribute was given; the dialogs are then built with the context's default
    // theme.
    private var themeResId = -1
    private var selectedColor = 0

    init {
        gravity = Gravity.CENTER
        val inflater = LayoutInflater.from(context)
        binding = TwoLinearTextBinding.inflate(inflater, this)
        with(context.obtainStyledAttributes(attrs, R.styleable.DateTimePicker)) {
            dateVisible = getBoolean(R.styleable.DateTimePicker_dateVisible, true)
            timeVisible = getBoolean(R.styleable.DateTimePicker_timeVisible, true)
            themeResId = getResourceId(R.styleable.DateTimePicker_theme, -1)
            getColor(R.styleable.DateTimePicker_backgroundColor, ContextCompat.getColor(context, R.color.color_white_def))
            val enabled = getBoolean(R.styleable.DateTimePicker_enabled, true)
            // Falls back to the context's theme color from the getThemeColor extension.
            selectedColor  = getColor(R.styleable.DateTimePicker_selectedColor, context.getThemeColor())
            // Goes through the overridden setEnabled, which installs the click handlers and colors
            // the fields. selectedColor must already be read by this point, because the enabled
            // background uses it.
            isEnabled = enabled
            setDateVisible(dateVisible)
            setTimeVisible(timeVisible)
            recycle()
        }
        // Fills both labels from the calendar's initial value.
        updateLabels()
    }

    private fun showDatePicker() {
        val dialog = with(context) {
            val dialog = if (themeResId == -1) {
                DatePickerDialog(this, this@DateTimePicker, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            } else {
                DatePickerDialog(this, themeResId, this@DateTimePicker, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            }
            dialog
        }.apply {
            // Dates after the moment the dialog opens cannot be picked.
            datePicker.maxDate = System.currentTimeMillis()
            show()
        }
    }

    private fun showTimePicker() {
        with(context) {
            val dialog = if (themeResId == -1) {
                TimePickerDialog(this, this@DateTimePicker, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), false)
            } else {
                TimePickerDialog(this, themeResId, this@DateTimePicker, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), false)
            }
            dialog.show()
        }
    }

    private fun setViewVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) VISIBLE else GONE
    }

    private fun updateLabels() {
        binding.apply {
            // The date goes into subtitleText and the time into rightLabel; dateText and timeText
            // read these labels back.
            subtitleText.text = dateUtils.formatTime(
                    calendar.timeInMillis,
                    dateFormat ?: "EEE, MMM d")
            rightLabel.text = dateUtils.formatTime(
                    calendar.timeInMillis,
                    timeFormat ?: "h:mm a")
        }
    }

    // Colors only the date and time fields, not this layout: selectedColor when enabled, the
    // surface color when disabled.
    private fun setBackgroundColor(enabled: Boolean) {
        binding.apply {
            if(enabled) {
                dateView.setBackgroundColor(selectedColor)
                timeView.setBackgroundColor(selectedColor)
            } else {
                val color = resolveColor(R.color.colorSurface)
                dateView.setBackgroundColor(color)
                timeView.setBackgroundColor(color)
            }
        }
    }

    private fun setTextColor(enabled: Boolean) {
        binding.apply {
            // White text goes with the selected background when enabled; black text goes with the
            // surface color when disabled.
            val textColor = when(enabled) {
                true -> R.color.color_white_def
                false -> R.color.color_black_def
            }
            val color = resolveColor(textColor)
            leftLabel.setTextColor(color)
            rightLabel.setTextColor(color)
            titleText.setTextColor(color)
            subtitleText.setTextColor(color)
        }
    }

    val dateText: String
        get() = binding.subtitleText.text.toString()

    val timeText: String
        get() = binding.rightLabel.text.toString()

    val timeInMillis: Long
        get() = calendar.timeInMillis

    fun setDateVisible(visible: Boolean) {
        setViewVisible(binding.dateView, visible)
    }

    fun setTimeVisible(visible: Boolean) {
        setViewVisible(binding.timeView, visible)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            if(enabled) {
                binding.dateView.setOnClickListener { showDatePicker() }
                binding.timeView.setOnClickListener { showTimePicker() }
            } else {
                binding.dateView.setOnClickListener(null)
                binding.timeView.setOnClickListener(null)
            }
        }
        applyEnabledAlpha()
        setBackgroundColor(enabled)
        setTextColor(enabled)
    }

    // Updates the value and labels but does not call onTimeUpdatedListener.
    fun setTime(millis: Long) {
        this.calendar.timeInMillis = millis
        updateLabels()
    }

    // The month is zero-based, as Calendar.MONTH expects, so it is stored unchanged. Hour, minute
    // and seconds keep their earlier values.
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        updateLabels()
        onTimeUpdatedListener?.onTimeUpdated(calendar.timeInMillis)
    }

    // Only the hour and minute change; the date, seconds and milliseconds stay as they were.
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        updateLabels()
        onTimeUpdatedListener?.onTimeUpdated(calendar.timeInMillis)
    }

    interface OnTimeUpdatedListener2 {
        fun onTimeUpdated(timeInMillis: Long)
    }
}
