package com.calnovex.core.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import calendar.WeekDates
import app.ui.binding.FormBinding
import logging.Logger
import res.DateErrorRes
import app.ui.controls.FontRes
import app.ui.controls.IdRes
import app.ui.controls.StyleableRes
import app.res.ids.ViewUtils
import com.calnovex.utils.showKeyboardWithDelay

/**
 * A custom view for handling date input, allowing users to select a month, day, and year.
 * Provides validation and customizable styling for date input fields.
 */
class DateTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // Define various enums and interfaces for different functionalities.

    /**
     * Enum representing different types of date input views.
     */
    enum class DateViewType {
        MONTH_YEAR, YEAR
    }

    /**
     * Enum representing different types of validation errors for date fields.
     */
    enum class DateErrorType(val messageResId: Int) {
        YEAR_ERROR(DateErrorRes.yearError),
        MONTH_ERROR(DateErrorRes.monthError),
        DATE_ERROR(DateErrorRes.dateError),
        PAST_DATE_ERROR(DateErrorRes.pastDateError)
    }

    /**
     * Listener interface to handle date changes and validation errors.
     */
    interface DateChangeListener {
        // Called after the text of a date field has changed.
        fun onDateChanged()

        // Called when an error occurs in validation.
        fun onError(error: DateErrorType)

        // Called when the field colors are reset to their normal state.
        fun onColorsReset()
    }

    /** Data class to hold the selected values of month, day, and year. */
    data class SelectedDate(var day: Int?, var month: Int?, var year: Int?)

    /** Listener to notify changes in date selection. */
    var dateChangeListener: DateChangeListener? = null

    /** Lazily created date utility instance. */
    private val dateUtils: WeekDates by lazy { WeekDates() }

    /** Binds layout components using the FormBinding instance. */
    private val binding: FormBinding

    // Retrieve color and style attributes from the theme and assign properties.

    /** Properties for text input field.*/
    private val activeColor: Int
    private val hintColor: Int
    private val errorColor: Int

    /** Properties for labels */
    private val labelColor: Int
    private val labelTextSize: Float
    private val labelGravity: Int

    /** Properties for typography and styling. */
    private val dividerTextSize: Float
    private val dividerColor: Int
    private val inputTextSize: Float

    // Define type of date input view based on user selection.
    var dateViewType: DateViewType = DateViewType.MONTH_YEAR
        set(value) {
            field = value
            // Hides or shows the day views immediately, so changing the type at runtime needs no
            // re-inflation.
            updateLabelVisibility()
            invalidate()
            requestLayout()
        }

    // Flag to disallow future dates in the input fields.
    var disAllowFutureDate: Boolean = false
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    // Boolean for requesting focus on field update.
    var shouldRequestFocus: Boolean = false
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    // Text Watchers and key listeners for each EditText field.
    private var monthTextWatcher: DateTextWatcher
    private var monthKeyListener: DateKeyListener
    private var dayTextWatcher: DateTextWatcher
    private var dayKeyListener: DateKeyListener
    private var yearTextWatcher: DateTextWatcher
    private var yearKeyListener: DateKeyListener

    /**
     * Initializes the DateTextView, sets up styles, and binds views.
     */
    init {
        // The binding must exist before the dateViewType setter runs in this block, because the
        // setter touches the day views.
        binding = FormBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Default colors used when the styleable attributes are not provided.
        val defaultPurple = ContextCompat.getColor(context, android.R.color.holo_purple)
        val defaultGrey = ContextCompat.getColor(context, android.R.color.darker_gray)

        // Retrieve the custom styleable attributes defined for DateTextView.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, StyleableRes.dateTypeView, defStyle, 0
        )
        // Read the view options.
        dateViewType = DateViewType.values()[typedArray.getInt(StyleableRes.dateViewType,
            DateViewType.YEAR.ordinal)]
        // Each of these assignments goes through its setter, so layout is invalidated once per
        // option during init.
        disAllowFutureDate = typedArray.getBoolean(StyleableRes.disAllowFutureDate, false)
        // The attribute defaults to true while the property itself defaults to false, so a view
        // inflated from XML requests focus unless the attribute says otherwise.
        shouldRequestFocus = typedArray.getBoolean(StyleableRes.shouldRequestFocus, true)

        activeColor = typedArray.getColor(StyleableRes.activeColor, defaultPurple)
        hintColor = typedArray.getColor(StyleableRes.hintColor, defaultGrey)
        errorColor = typedArray.getColor(StyleableRes.errorColor, Color.RED)

        labelColor = typedArray.getColor(StyleableRes.labelColor, defaultGrey)
        labelTextSize = typedArray.getDimensionPixelSize(StyleableRes.labelTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics).toInt()).toFloat()
        labelGravity = typedArray.getInteger(
            StyleableRes.labelGravity, android.view.Gravity.CENTER
        )

        dividerTextSize = typedArray.getDimensionPixelSize(
            StyleableRes.dividerTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32f, resources.displayMetrics).toInt()
        ).toFloat()
        dividerColor = typedArray.getColor(StyleableRes.dividerColor, defaultGrey)

        inputTextSize = typedArray.getDimensionPixelSize(
            StyleableRes.inputTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, resources.displayMetrics).toInt()
        ).toFloat()

        // The watchers and key listeners are created here but only attached in onResume, so text
        // set before then runs no validation or focus logic.
        monthTextWatcher = DateTextWatcher(binding.edtMonth)
        monthKeyListener = DateKeyListener()
        dayTextWatcher = DateTextWatcher(binding.edtDay)
        dayKeyListener = DateKeyListener()
        yearTextWatcher = DateTextWatcher(binding.edtYear)
        yearKeyListener = DateKeyListener()

        // Initialize the views and apply styling based on attributes.
        initViews()

        // Recycle the TypedArray to free up resources.
        typedArray.recycle()
    }

    /**
     * Initializes views and sets up listeners and focus behavior.
     */
    private fun initViews() {
        // All input fields start disabled.
        enableField(binding.edtMonth, false)
        enableField(binding.edtDay, false)
        enableField(binding.edtYear, false)

        // Apply the active color to the divider background.
        binding.divider.setBackgroundColor(activeColor)

        // Update the font of each field depending on whether it shows a hint.
        updateHintVisibility(binding.edtMonth)
        updateHintVisibility(binding.edtDay)
        updateHintVisibility(binding.edtYear)

        // Apply styling for input fields.
        setInputTextField(binding.edtMonth)
        setInputTextField(binding.edtDay)
        setInputTextField(binding.edtYear)

        // Apply styling to labels.
        setLabelTextView(binding.labelDate)
        setLabelTextView(binding.labelMonth)
        setLabelTextView(binding.labelYear)

        // Apply styling to dividers.
        setDividerView(binding.dividerMonthDay)
        setDividerView(binding.dividerDayYear)
        // Update label visibility based on the type of view.
        updateLabelVisibility()
        // Set focus listeners to detect when fields gain/lose focus.
        setFocusListeners()
        // Invalidate and request layout to ensure proper drawing and layout updates.
        invalidate()
        requestLayout()
    }

    /**
     * Custom key listener for handling key input events on the date fields.
     */
    private inner class DateKeyListener : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Check if the event is a key-down event
            if (event != null && event.action == KeyEvent.ACTION_DOWN) {
                when (v?.id) {
                    binding.edtDay.id -> {
                        if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                            // Deleting in an empty day field steps back to the previous field.
                            if (binding.edtDay.text.toString().isBlank()) onFieldCleared(binding.edtDay)
                        } else if (binding.edtDay.text.toString().length == 2) {
                            // A key pressed in a field that already holds two characters is not
                            // typed there; a digit's label is carried into the next field instead,
                            // so typing continues across fields.
                            val label = event.keyCharacterMap.getDisplayLabel(event.keyCode).toString()
                            if (TextUtils.isDigitsOnly(label)) {
                                handleFieldInput(binding.edtDay, label, true)
                            } else {
                                handleFieldInput(binding.edtDay)
                            }
                        }
                    }

                    binding.edtYear.id -> {
                        // Deleting in an empty year field steps back to the previous field.
                        if (event.keyCode == KeyEvent.KEYCODE_DEL && binding.edtYear.text.toString().isBlank()) {
                            onFieldCleared(binding.edtYear)
                        }
                    }

                    binding.edtMonth.id -> {
                        // Only the day and year fields react to delete; the month field is the
                        // first field, so there is nothing to step back to.
                        if (event.keyCode != KeyEvent.KEYCODE_DEL && binding.edtMonth.text.toString().length == 2) {
                            val label = event.keyCharacterMap.getDisplayLabel(event.keyCode).toString()
                            if (TextUtils.isDigitsOnly(label)) {
                                handleFieldInput(binding.edtMonth, label, true)
                            } else {
                                handleFieldInput(binding.edtMonth)
                            }
                        }
                    }
                }
            }
            // Return false to allow the event to propagate further (no consumption)
            return false
        }
    }

    /**
     * Advances focus to the next date field based on user input.
     */
    private fun advanceFocus() {
        // Declare a variable to hold the field (EditText) that should gain focus.
        val fieldToFocus: EditText
        when {
            binding.edtMonth.text.toString().isBlank() ||
                    binding.edtMonth.text.toString().length != 2 -> {
                // If the month field is empty or does not contain 2 characters, enable it and set it as the field to focus.
                enableFieldIfAllowed(binding.edtMonth, true)
                binding.edtMonth.setSelection(binding.edtMonth.text.toString().length)
                // Without shouldRequestFocus, the field is enabled and the cursor is placed at the
                // end, but no keyboard is shown.
                if (!shouldRequestFocus) return
                fieldToFocus = binding.edtMonth
            }
            binding.edtMonth.text.toString().length == 2 -> {
                // If month has a valid 2-digit format, check the datepicker view type.
                when(dateViewType) {
                    DateViewType.MONTH_YEAR -> {
                        handleFieldInput(binding.edtMonth, shouldChange = shouldRequestFocus)
                        binding.edtYear.setSelection(binding.edtYear.text.toString().length)
                        if (!shouldRequestFocus) return
                        fieldToFocus = binding.edtYear
                    }
                    DateViewType.YEAR -> {
                        val dayInput = binding.edtDay
                        if (dayInput.text.toString().isBlank() || dayInput.text.toString().length != 2) {
                            enableFieldIfAllowed(dayInput, true)
                            dayInput.setSelection(dayInput.text.toString().length)
                            if (!shouldRequestFocus) return
                            fieldToFocus = dayInput
                        } else if (dayInput.text.toString().length == 2) {
                            handleFieldInput(dayInput, shouldChange = shouldRequestFocus)
                            binding.edtYear.setSelection(binding.edtYear.text.toString().length)
                            if (!shouldRequestFocus) return
                            fieldToFocus = binding.edtYear
                        } else {
                            return
                        }
                    }
                }
            }
            else -> {
                // Otherwise fall back to the year field.
                enableFieldIfAllowed(binding.edtYear, true)
                binding.edtYear.setSelection(binding.edtYear.text.toString().length)
                if (!shouldRequestFocus) return
                fieldToFocus = binding.edtYear
            }
        }
        // A delay of 0 still shows the keyboard only after the enabling and focus changes above.
        showKeyboardWithDelay(fieldToFocus, 0L)
    }

    /**
     * Resets the text colors of the input fields and labels to their default states.
     */
    private fun resetTextColors() {
        binding.edtMonth.setTextColor(activeColor)
        binding.edtDay.setTextColor(activeColor)
        binding.edtYear.setTextColor(activeColor)

        binding.labelMonth.setTextColor(labelColor)
        binding.labelDate.setTextColor(labelColor)
        binding.labelYear.setTextColor(labelColor)
        dateChangeListener?.onColorsReset()
    }

    /**
     * Enables or disables a specific date input field.
     * If the field is enabled, it will also request focus.
     */
    private fun enableField(field: EditText, enable: Boolean) {
        field.isEnabled = enable
        if (enable) field.requestFocus()
    }

    /**
     * Enables or disables a field; an enabled field requests focus only when shouldRequestFocus is set.
     */
    private fun enableFieldIfAllowed(field: EditText, enable: Boolean) {
        field.isEnabled = enable
        if (enable && shouldRequestFocus) field.requestFocus()
    }

    /**
     * Sets focus listeners on the month, day, and year input fields.
     */
    private fun setFocusListeners() {
        /** Set an OnFocusChangeListener for the month input field and handle focus changes through [onMonthFocusChanged]. */
        binding.edtMonth.setOnFocusChangeListener { v, hasFocus -> onMonthFocusChanged(v, hasFocus) }
        /** Set an OnFocusChangeListener for the day input field and handle focus changes through [onDayFocusChanged]. */
        binding.edtDay.setOnFocusChangeListener { v, hasFocus -> onDayFocusChanged(v, hasFocus) }
        /** Set an OnFocusChangeListener for the year input field and handle focus changes through [onYearFocusChanged]. */
        binding.edtYear.setOnFocusChangeListener { v, hasFocus -> onYearFocusChanged(v, hasFocus) }
    }

    /**
     * Handles focus changes for the month input field.
     *
     * @param v The view that lost focus.
     * @param hasFocus Indicates whether the field has focus.
     */
    private fun onMonthFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) { // When the month field loses focus, check its value.
            try {
                // Parse the current text of the month input field to an integer; stop if it is not a number.
                val monthInt = binding.edtMonth.text.toString().toIntOrNull() ?: return

                // Validate the month, making sure it's between 1 and 12. If invalid, set an error on the month field.
                if (monthInt !in IntRange(1, 12))
                    setFieldError(binding.edtMonth, DateErrorType.MONTH_ERROR)

                // If the month input is 1 digit, pad it and clear focus from the following field.
                if (binding.edtMonth.text.toString().length < 2) {
                    setFieldsFromValues(day = null, month = monthInt, year = null)
                    // Padding rewrites the text, which runs the watcher again if it is attached.
                    if (dateViewType == DateViewType.MONTH_YEAR) binding.edtYear.clearFocus()
                    else binding.edtDay.clearFocus()
                }
            } catch (e: NumberFormatException) {
                Logger.error(e.localizedMessage) // Log any exceptions (e.g., if parsing fails or invalid data is entered).
            }
        }
    }

    /**
     * Handles focus changes for the day input field.
     *
     * @param v The view that lost focus.
     * @param hasFocus Indicates whether the field has focus.
     */
    private fun onDayFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) { // When the day field loses focus, check its value.
            try {
                // Parse the current text of the day input field to an integer (null if it is not a number).
                val dayInt = binding.edtDay.text.toString().toIntOrNull()
                // Day checks apply only when the day field is shown, that is outside month-year
                // mode.
                if (dateViewType != DateViewType.MONTH_YEAR) {
                    // Validate the day input.
                    when {
                        // If the day is null or outside of the valid range (1-31), show a date error on the day input field.
                        dayInt == null || dayInt !in IntRange(1, 31) ->
                            setFieldError(binding.edtDay, DateErrorType.DATE_ERROR)

                        // If the month is February (2), ensure the date fits into valid date range for February (1-29).
                        binding.edtMonth.text.toString().toIntOrNull() == 2 && dayInt !in IntRange(1, 29) ->
                            setFieldError(binding.edtDay, DateErrorType.DATE_ERROR)
                    }

                    // If the day has only 1 character, pad it and clear focus from the year field.
                    if (binding.edtDay.text.toString().length < 2) {
                        setFieldsFromValues(day = dayInt, month = null, year = null)
                        binding.edtYear.clearFocus()
                    }
                }
            } catch (e: NumberFormatException) {
                Logger.error(e.localizedMessage) // Catch and log any parsing or validation errors.
            }
        }
    }

    /**
     * Handles focus changes for the year input field.
     *
     * @param v The view that lost focus.
     * @param hasFocus Indicates whether the field has focus.
     */
    private fun onYearFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus) { // When the year field loses focus, perform validations.
            try {
                // Try to parse the text of the year input field into an integer.
                val yearInt = binding.edtYear.text.toString().toIntOrNull()
                // If the parsing fails, show a year error on the field.
                if (yearInt == null) {
                    setFieldError(binding.edtYear, DateErrorType.YEAR_ERROR)
                } else {
                    when {
                        // Check if the year is within a valid range (1900-2100).
                        yearInt !in IntRange(1900, 2100) -> setFieldError(binding.edtYear, DateErrorType.YEAR_ERROR)

                        dateViewType == DateViewType.YEAR -> {
                            // Determine the number of days in the given month and year.
                            val daysInMonth = dateUtils.getDaysInMonth(
                                binding.edtMonth.text.toString().toInt() - 1, binding.edtYear.text.toString().toInt()
                            )
                            if (disAllowFutureDate) {
                                when {
                                    // Check if the year is not after the current year.
                                    yearInt !in IntRange(1900, dateUtils.currentYear()) -> setAllFieldsError(DateErrorType.PAST_DATE_ERROR)

                                    // If the year is the current year, validate the day and month.
                                    yearInt == dateUtils.currentYear() -> {
                                        // The day must exist in the entered month.
                                        if (binding.edtDay.text.toString().toIntOrNull() !in IntRange(1, daysInMonth)) {
                                            setAllFieldsError(DateErrorType.PAST_DATE_ERROR)
                                        } else {
                                            // currentMonth() is shifted by one so it can be
                                            // compared with the 1-12 month typed by the user.
                                            val currentMonth = dateUtils.currentMonth() + 1
                                            // Validate that the month does not exceed the current month.
                                            if (binding.edtMonth.text.toString().toIntOrNull() !in IntRange(1, currentMonth)) {
                                                setAllFieldsError(DateErrorType.PAST_DATE_ERROR)
                                            } else if (binding.edtMonth.text.toString().toIntOrNull() == currentMonth &&
                                                binding.edtDay.text.toString().toIntOrNull() !in IntRange(1, dateUtils.currentDayOfMonth())) {
                                                // In the current month, the day must not be after the current day of the month.
                                                setAllFieldsError(DateErrorType.PAST_DATE_ERROR)
                                            }
                                        }
                                    }
                                }
                            } else if (binding.edtDay.text.toString().toIntOrNull() !in IntRange(1, daysInMonth)) {
                                // If invalid, show a date error.
                                setAllFieldsError(DateErrorType.DATE_ERROR)
                            }
                        }

                        disAllowFutureDate -> {
                            when {
                                // Check if the year is valid and not beyond the current year.
                                yearInt !in IntRange(1900, dateUtils.currentYear()) -> setAllFieldsError(DateErrorType.PAST_DATE_ERROR)

                                // If the year is the current year, validate the month.
                                yearInt == dateUtils.currentYear() -> {
                                    // If future dates are disallowed, validate that the month does not exceed the current month.
                                    val currentMonth = dateUtils.currentMonth() + 1
                                    // With an empty month field, toInt throws
                                    // NumberFormatException, which the surrounding catch logs.
                                    val month = binding.edtMonth.text.toString().toInt()
                                    if (month !in 1..currentMonth) {
                                        // If invalid, show a past date error.
                                        setAllFieldsError(DateErrorType.PAST_DATE_ERROR)
                                    }
                                }
                            }
                        }
                    }
                    // Write the parsed year back to the field, zero-padded.
                    setFieldsFromValues(day = null, month = null, year = yearInt)
                }
            } catch (e: NumberFormatException) {
                Logger.error(e.localizedMessage) // Log any exceptions that occur during parsing or validation.
            }
        }
    }

    /**
     * Sets text to the specified field, moves the cursor to the end and, once the field holds
     * two characters, colors the following divider.
     */
    private fun setValue(field: EditText, text: String) {
        field.setText(text)
        field.setSelection(field.text.toString().length)
        if (field.text.toString().length == 2) {
            when (field.id) {
                // Posted so the divider color is applied after the field's own watcher has
                // finished; afterTextChanged sets the divider color as well.
                binding.edtMonth.id -> field.post { binding.dividerMonthDay.setTextColor(activeColor) }
                binding.edtDay.id -> field.post { binding.dividerDayYear.setTextColor(activeColor) }
            }
        }
    }

    /**
     * Hides the day field, its divider and its label in month-year mode.
     */
    private fun updateLabelVisibility() {
        val showDay = dateViewType != DateViewType.MONTH_YEAR
        ViewUtils.setVisibility(binding.edtDay, showDay)
        ViewUtils.setVisibility(binding.dividerDayYear, showDay)
        ViewUtils.setVisibility(binding.labelDate, showDay)
    }

    /**
     * Sets an error state for the specified field and updates the corresponding label.
     */
    private fun setFieldError(field: EditText, error: DateErrorType) {
        field.setTextColor(errorColor)
        when (field.id) {
            // These are matched against IdRes ids rather than binding ids; the two must refer to
            // the same views for the label to turn red.
            IdRes.edtMonth -> binding.labelMonth.setTextColor(errorColor)
            IdRes.edtDay -> binding.labelDate.setTextColor(errorColor)
            IdRes.edtYear -> binding.labelYear.setTextColor(errorColor)
        }
        dateChangeListener?.onError(error)
    }

    /**
     * Sets an error state for all date input fields and labels.
     */
    private fun setAllFieldsError(error: DateErrorType) {
        binding.edtMonth.setTextColor(errorColor)
        binding.edtDay.setTextColor(errorColor)
        binding.edtYear.setTextColor(errorColor)

        binding.labelMonth.setTextColor(errorColor)
        binding.labelDate.setTextColor(errorColor)
        binding.labelYear.setTextColor(errorColor)
        dateChangeListener?.onError(error)
    }

    /**
     * Uses the hint font for an empty field and the text font otherwise.
     */
    private fun updateHintVisibility(field: EditText) {
        // The font depends only on whether the text is empty, so it must be refreshed after each
        // text change.
        ViewUtils.setTextFont(field, if (field.text.isEmpty()) FontRes.hint else FontRes.text)
    }

    /**
     * Applies custom styles to the divider view.
     */
    private fun setDividerView(view: TextView) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, dividerTextSize)
        view.setTextColor(dividerColor)
    }

    /**
     * Applies custom styles to the input fields.
     */
    private fun setInputTextField(field: EditText) {
        field.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize)
        field.setTextColor(activeColor)
        field.setHintTextColor(hintColor)
    }

    /**
     * Applies custom styles to the labels.
     */
    private fun setLabelTextView(view: TextView) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
        view.setTextColor(labelColor)
        view.gravity = labelGravity
    }

    /**
     * Checks if all date input fields are blank.
     */
    fun areAllFieldsBlank(): Boolean {
        return (binding.edtDay.text.toString().isBlank() &&
                binding.edtMonth.text.toString().isBlank() &&
                binding.edtYear.text.toString().isBlank())
    }

    /**
     * Handles the clearing of a field and moves the input back to the previous field.
     */
    fun onFieldCleared(changedField: EditText) {
        val fieldToFocus: EditText
        when (changedField.id) {
            binding.edtDay.id -> {
                if (!changedField.text.toString().isBlank()) return
                enableField(binding.edtMonth, true)
                enableField(binding.edtDay, false)
                // Month is enabled and focused, then day is disabled. The final call also disables
                // year, leaving only month enabled.
                fieldToFocus = binding.edtYear
            }

            binding.edtYear.id -> {
                if (!changedField.text.toString().isBlank()) return
                // In month-year mode, month stays the only enabled field. In full-date mode, day
                // becomes the only enabled field.
                if (dateViewType != DateViewType.YEAR) {
                    enableField(binding.edtMonth, true)
                    enableField(binding.edtYear, false)
                    fieldToFocus = binding.edtDay
                } else {
                    enableField(binding.edtDay, true)
                    enableField(binding.edtMonth, false)
                    fieldToFocus = binding.edtYear
                }
            }

            else -> return
        }
        // The chosen field is disabled here, not focused, despite the variable's name.
        enableField(fieldToFocus, false)
    }

    /**
     * Handles input for the specified date input field.
     *
     * @param field The date input field.
     * @param value Text to put into the next field (optional).
     * @param shouldChange Whether focus moves to the next field unconditionally; otherwise only if shouldRequestFocus is set.
     */
    fun handleFieldInput(field: EditText, value: String? = null, shouldChange: Boolean = true) {
        try {
            val fieldToFocus = when (field.id) {
                binding.edtMonth.id -> { // Case where the field is the month input.
                    if (field.text.toString().length == 2 && field.text.toString().toInt() in 1..12) {
                        // If the month input is valid (1-12), move focus based on the current date view type.
                        when (dateViewType) {
                            DateViewType.YEAR -> {
                                value?.let { setValue(binding.edtDay, it) } // Put the carried-over text into the day field
                                if (shouldChange) {
                                    // If shouldChange is true, move focus directly by enabling only the day input
                                    enableField(binding.edtDay, true)
                                    enableField(binding.edtMonth, false)
                                    enableField(binding.edtYear, false)
                                    return
                                } else {
                                    enableFieldIfAllowed(binding.edtDay, true)
                                    enableFieldIfAllowed(binding.edtMonth, false)
                                    // In this branch the year field is returned and then disabled
                                    // below, while the day field stays enabled.
                                    binding.edtYear
                                }
                            }
                            else -> {
                                value?.let { setValue(binding.edtYear, it) } // Put the carried-over text into the year field
                                if (shouldChange) {
                                    // If shouldChange is true, move focus directly by enabling only the year input
                                    enableField(binding.edtYear, true)
                                    enableField(binding.edtMonth, false)
                                    enableField(binding.edtDay, false)
                                    return
                                } else {
                                    enableFieldIfAllowed(binding.edtYear, true)
                                    enableFieldIfAllowed(binding.edtMonth, false)
                                    binding.edtDay
                                }
                            }
                        }
                    } else {
                        // "00" keeps input on the month field. Any other invalid value leaves
                        // enabled states unchanged.
                        if (field.text.toString().length == 2 && field.text.toString().toInt() == 0) {
                            // If the month input is zero, focus stays on the month input.
                            if (shouldChange) {
                                enableField(binding.edtDay, false)
                                enableField(binding.edtMonth, true)
                                enableField(binding.edtYear, false)
                                return
                            } else {
                                enableFieldIfAllowed(binding.edtDay, false)
                                enableFieldIfAllowed(binding.edtMonth, true)
                                enableFieldIfAllowed(binding.edtYear, false)
                            }
                        }
                        return
                    }
                }

                binding.edtDay.id -> { // Case where the field is the day input.
                    if (field.text.toString().length == 2 && field.text.toString().toInt() in 1..31) {
                        // If the day input is valid (1-31), move focus to the year input.
                        value?.let { setValue(binding.edtYear, it) } // Put the carried-over text into the year field
                        if (shouldChange) {
                            // If shouldChange is true, move focus directly by enabling only the year input
                            enableField(binding.edtYear, true)
                            enableField(binding.edtMonth, false)
                            enableField(binding.edtDay, false)
                            return
                        } else {
                            enableFieldIfAllowed(binding.edtYear, true)
                            enableFieldIfAllowed(binding.edtMonth, false)
                            binding.edtDay
                        }
                    } else {
                        if (field.text.toString().length == 2 && field.text.toString().toInt() == 0) {
                            // If the day input is zero, focus stays on the day input.
                            if (shouldChange) {
                                enableField(binding.edtYear, false)
                                enableField(binding.edtMonth, false)
                                enableField(binding.edtDay, true)
                                return
                            } else {
                                enableFieldIfAllowed(binding.edtYear, false)
                                enableFieldIfAllowed(binding.edtMonth, false)
                                enableFieldIfAllowed(binding.edtDay, true)
                            }
                        }
                        return
                    }
                }

                else -> return
            }

            // Disables the field chosen in the non-unconditional branches.
            enableFieldIfAllowed(fieldToFocus, false)
        } catch (e: NumberFormatException) {
            Logger.error(e.localizedMessage)
        }
    }

    /**
     * Sets up a text watcher for the date input fields.
     *
     * This class encapsulates handling text changes in the input fields for month, day, and year,
     * enabling validation and formatting of user-entered date values.
     */
    private inner class DateTextWatcher(private val view: View) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            /** No implementation needed for this method */
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Convert the input sequence of characters to a string for easier manipulation.
            val inputString = s.toString()

            // Update the font of the field depending on whether it shows a hint.
            val inputEditText = view as? EditText
            inputEditText?.let { updateHintVisibility(it) }

            try {
                when (view.id) {
                    // Handle changes for the month input field ,which corresponds to the month view.
                    IdRes.edtMonth -> {
                        when {
                            // A single digit that cannot start a two-digit month gets a leading zero.
                            inputString != "0" && inputString != "1" && inputString.length != 2 && inputString.isNotEmpty() -> {
                                setValue(binding.edtMonth, "0".plus(inputString))
                                // Posted so the month is handled after the current text change has
                                // finished, rather than from inside the watcher callback.
                                post { revalidateMonth() }
                                return
                            }

                            // Validate the month input when it has two characters.
                            inputString.length == 2 && inputString.toInt() > 0 -> {
                                if (inputString.toInt() !in 1..12) {
                                    // A two-digit value above 12 keeps only its first digit as the
                                    // month. For example "15" becomes "01", and the posted call
                                    // passes "5" on to the next field.
                                    setValue(binding.edtMonth, "0".plus(inputString.first()))
                                    post { trimMonthText(inputString) }
                                }
                                return
                            }

                            else -> return
                        }
                    }

                    // Handle changes for the day input field ,which corresponds to the day view.
                    IdRes.edtDay -> {
                        when {
                            // A single day digit above 3 cannot start a valid day, so it is
                            // padded. For example "4" becomes "04". Empty text makes toInt throw,
                            // and the catch below absorbs it.
                            inputString.toInt() > 3 && inputString.length != 2 -> {
                                setValue(binding.edtDay, "0".plus(inputString))
                                post { revalidateDay() }
                                return
                            }

                            // Validate the day input when it has two characters.
                            inputString.length == 2 && inputString.toInt() > 0 -> {
                                // February allows at most 29, with no leap-year check here. Other
                                // months allow 31 here; the per-month length is checked later,
                                // once the year is known.
                                if (binding.edtMonth.text.toString().toInt() != 2) {
                                    if (inputString.toInt() !in 1..31) {
                                        setValue(binding.edtDay, "0".plus(inputString.first()))
                                        post { trimDayTextForMonth(inputString) }
                                    }
                                } else {
                                    if (inputString.toInt() !in 1..29) {
                                        setValue(binding.edtDay, "0".plus(inputString.first()))
                                        post { trimDayTextForFebruary(inputString) }
                                    }
                                }
                                return
                            }

                            else -> return
                        }
                    }

                    else -> return
                }
            } catch (e: NumberFormatException) {
                Logger.error(e.localizedMessage)
            }
        }

        // Passes the second typed digit of an invalid month on to the next field.
        private fun trimMonthText(inputString: String) {
            // The second typed character becomes the carried-over value for the next field.
            handleFieldInput(binding.edtMonth, inputString.toCharArray().getOrNull(1).toString(), true)
        }

        // Handles the month input again after it has been padded with a leading zero.
        private fun revalidateMonth() {
            handleFieldInput(binding.edtMonth, shouldChange = true)
        }

        // Passes the second typed digit of a day that is too large for the month on to the next field.
        private fun trimDayTextForMonth(inputString: String) {
            handleFieldInput(binding.edtDay, inputString.toCharArray().getOrNull(1).toString(), true)
        }

        // Passes the second typed digit of a day that is too large for February on to the next field.
        private fun trimDayTextForFebruary(inputString: String) {
            handleFieldInput(binding.edtDay, inputString.toCharArray().getOrNull(1).toString(), true)
        }

        // Handles the day input again after it has been padded with a leading zero.
        private fun revalidateDay() {
            handleFieldInput(binding.edtDay, shouldChange = true)
        }

        /**
         * This method is called after the text has been changed in the input fields,
         * allowing for validation and adjustments to be made based on the new input.
         */
        override fun afterTextChanged(s: Editable) {
            val text = s.toString()
            // Colors are reset before validating, so only errors from the current text stay
            // visible.
            resetTextColors()
            try {
                when (view.id) {
                    // Handle changes to the month input field.
                    binding.edtMonth.id -> {
                        when {
                            text.length == 2 -> { // If the full month input is entered (2 digits).
                                binding.dividerMonthDay.setTextColor(activeColor) // Color the month/day divider as active.
                                // Validate the month input (01-12).
                                if (text.toInt() in 1..12) {
                                    handleFieldInput(binding.edtMonth, shouldChange = true)
                                } else {
                                    setFieldError(binding.edtMonth, DateErrorType.MONTH_ERROR)
                                }
                            }
                            else -> { // If the month input is empty or not complete (not 2 digits).
                                enableField(binding.edtMonth, true) // Keep the month input field enabled for further input.
                                binding.dividerMonthDay.setTextColor(hintColor) // Set divider color to hint color to indicate the input is not complete.
                            }
                        }
                    }

                    // Handle changes to the day input field.
                    binding.edtDay.id -> {
                        when {
                            text.length == 2 -> { // If the full day input is entered (2 digits).
                                binding.dividerDayYear.setTextColor(activeColor) // Color the day/year divider as active.
                                // Validate the day input (01-31).
                                if (text.toInt() in 1..31) {
                                    // If the month is February, validate day input to be within the range (01-29)
                                    if (binding.edtMonth.text.toString().toInt() != 2) handleFieldInput(binding.edtDay, shouldChange = true)
                                    else if (text.toInt() in 1..29) handleFieldInput(binding.edtDay, shouldChange = true)
                                    else setFieldError(binding.edtDay, DateErrorType.DATE_ERROR)
                                } else {
                                    setFieldError(binding.edtDay, DateErrorType.DATE_ERROR) // Set an error if the day is invalid.
                                }
                            }
                            text.isNotEmpty() -> { // If the day input exists but is not complete (not 2 digits).
                                enableField(binding.edtDay, true) // Keep the day input field enabled for further input.
                                binding.dividerDayYear.setTextColor(hintColor) // Set divider color to hint color to indicate the input is not complete.
                            }
                            else -> { // If the day input is empty.
                                binding.dividerDayYear.setTextColor(hintColor) // Set divider color to hint color as the input is empty.
                                onFieldCleared(binding.edtDay) // Call onFieldCleared to handle clearing the day input.
                            }
                        }
                    }

                    // Handle changes to the year input field.
                    binding.edtYear.id -> {
                        when {
                            text.isNotEmpty() -> { // If the year input exists (regardless of length).
                                if (text.length == 4) { // If the year input is complete (4 digits).
                                    when {
                                        // Validate the year input (1900-2100).
                                        text.toInt() in 1900..2100 -> {
                                            // In full-date mode, check the day against the length of the month.
                                            if (dateViewType == DateViewType.YEAR) {
                                                val daysInMonth = dateUtils.getDaysInMonth(
                                                    binding.edtMonth.text.toString().toInt() - 1, binding.edtYear.text.toString().toInt()
                                                )
                                                if (disAllowFutureDate) {
                                                    val currentYear = dateUtils.currentYear()
                                                    when {
                                                        // If the year is not after the current year
                                                        text.toInt() in 1900..currentYear -> {
                                                            if (binding.edtDay.text.toString().toInt() !in 1..daysInMonth) {
                                                                // If invalid, show a date error.
                                                                setAllFieldsError(DateErrorType.DATE_ERROR)
                                                            } else if (text.toInt() == dateUtils.currentYear()) {
                                                                // Validate that the date does not exceed the current date if future dates are disallowed.
                                                                val currentDay = dateUtils.currentDayOfMonth()
                                                                val currentMonth = dateUtils.currentMonth() + 1
                                                                val month = binding.edtMonth.text.toString().toInt()
                                                                if (month !in 1..currentMonth) {
                                                                    // The month must not be after the current month.
                                                                    setAllFieldsError(DateErrorType.PAST_DATE_ERROR)
                                                                } else if (month == currentMonth && binding.edtDay.text.toString().toInt() !in 1..currentDay) {
                                                                    // If invalid, show a past date error.
                                                                    setAllFieldsError(DateErrorType.PAST_DATE_ERROR)
                                                                }
                                                            }
                                                        }
                                                        // If the year is more than current year.
                                                        else -> setAllFieldsError(DateErrorType.PAST_DATE_ERROR)
                                                    }
                                                } else if (binding.edtDay.text.toString().toInt() !in 1..daysInMonth) {
                                                    // If invalid, show a date error.
                                                    setAllFieldsError(DateErrorType.DATE_ERROR)
                                                }
                                            } else {
                                                if (disAllowFutureDate) {
                                                    val currentYear = dateUtils.currentYear()
                                                    when {
                                                        // If the year is not after the current year
                                                        text.toInt() in 1900..currentYear -> {
                                                            // Validate that the month does not exceed the current month if future dates are disallowed.
                                                            if (text.toInt() == dateUtils.currentYear()) {
                                                                val currentMonth = dateUtils.currentMonth() + 1
                                                                if (binding.edtMonth.text.toString().toInt() !in 1..currentMonth) {
                                                                    // If invalid, show a past date error.
                                                                    setAllFieldsError(DateErrorType.PAST_DATE_ERROR)
                                                                }
                                                            }
                                                        }
                                                        // If the year is more than current year.
                                                        else -> setAllFieldsError(DateErrorType.PAST_DATE_ERROR)
                                                    }
                                                }
                                            }
                                        }
                                        else -> setFieldError(binding.edtYear, DateErrorType.YEAR_ERROR)
                                    }
                                } else {
                                    enableField(binding.edtYear, true) // Enable the year input field for further input.
                                }
                            }
                            else -> { // If the year input is empty.
                                onFieldCleared(binding.edtYear) // Call onFieldCleared to handle clearing the year input.
                            }
                        }
                    }
                    else -> {} // No action for any other IDs.
                }
                // The listener is notified after validation, so any onError calls for this change
                // come before onDateChanged.
                dateChangeListener?.onDateChanged()
            } catch (e: NumberFormatException) {
                Logger.error(e.localizedMessage)
            }
        }
    }

    /**
     * Detaches the text watchers and key listeners from the date input fields.
     */
    fun removeListeners() {
        // Detaches everything attached in onResume, so later text changes neither validate nor
        // move focus.
        binding.edtMonth.removeTextChangedListener(monthTextWatcher)
        binding.edtMonth.setOnKeyListener(null)
        binding.edtDay.removeTextChangedListener(dayTextWatcher)
        binding.edtDay.setOnKeyListener(null)
        binding.edtYear.removeTextChangedListener(yearTextWatcher)
        binding.edtYear.setOnKeyListener(null)
    }

    /**
     * Writes the given day, month and year into the input fields, padded with leading zeros.
     * Null values leave the corresponding field unchanged.
     */
    fun setFieldsFromValues(day: Int?, month: Int?, year: Int?) {
        // Values 0-9 get one leading zero, for example 7 becomes "07". Other values are written as
        // they are, without range checks.
        day?.let { setValue(binding.edtDay, if (it in 0..9) "0$it" else it.toString()) }
        month?.let { setValue(binding.edtMonth, if (it in 0..9) "0$it" else it.toString()) }
        year?.let {
            if (it.toString().length < 4)
                // The repeat count is 4 minus the digit count, so 42 gets two zeros and becomes
                // "0042".
                setValue(binding.edtYear, "0".repeat((1..(4 - it.toString().length)).count()) + it)
            else
                setValue(binding.edtYear, it.toString())
        }
    }

    /**
     * Retrieves the selected date from the input fields.
     */
    fun getDate(): SelectedDate {
        return SelectedDate(
            day = binding.edtDay.text.toString().toIntOrNull(),
            month = binding.edtMonth.text.toString().toIntOrNull(),
            year = binding.edtYear.text.toString().toIntOrNull()
        )
    }

    /**
     * Attaches the listeners, refreshes the field fonts and moves focus to the first incomplete field.
     */
    fun onResume() {
        binding.edtMonth.addTextChangedListener(monthTextWatcher)
        binding.edtMonth.setOnKeyListener(monthKeyListener)
        binding.edtDay.addTextChangedListener(dayTextWatcher)
        binding.edtDay.setOnKeyListener(dayKeyListener)
        binding.edtYear.addTextChangedListener(yearTextWatcher)
        binding.edtYear.setOnKeyListener(yearKeyListener)
        updateHintVisibility(binding.edtMonth)
        updateHintVisibility(binding.edtDay)
        updateHintVisibility(binding.edtYear)
        // Focus goes to the first field that does not yet hold two characters. Listeners are added
        // on each call, so removeListeners must run between calls to avoid duplicate watchers.
        advanceFocus()
    }

    companion object
}
