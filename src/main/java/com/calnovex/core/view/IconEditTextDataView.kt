/*
 * A ConstraintLayout pairs an icon and a label with an edit field inside a view switcher, showing
 * the field when tapped and returning to the previous child when the text becomes blank.
 * Construction reads styled attributes for sizes, fonts, colours, length and input type, then
 * setupViews applies padding and wires the click, focus and text listeners. The view is its own
 * TextWatcher: onTextChanged forwards each non-null edit to the optional ValueChangeListener, and
 * afterTextChanged steps the switcher back and hides the keyboard when the text is blank. setValue
 * advances the switcher before writing a non-blank value, so the field is showing when the text
 * lands.
 */
package com.calnovex.core.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ViewSwitcherBinding
import extensions.hideKeyboard
import extensions.setDecimalDigitsFilter
import extensions.setFont
import extensions.setMaxLength
import extensions.setVisible
import extensions.showKeyboardWithDelay
import app.ui.controls.ColorRes
import app.ui.controls.DimenRes
import app.ui.controls.FontRes
import app.ui.controls.StyleableRes

class IconEditTextDataView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), TextWatcher {

    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Assigned in init right after the layout transition is installed, so every later step in init
     * can use it.
     */
    private var binding: ViewSwitcherBinding
    private var valueChangeListener: ValueChangeListener? = null

    init {
        // Animates layout changes of this layout's children, including the inflated switcher
        // content.
        layoutTransition = LayoutTransition()
        binding = ViewSwitcherBinding.inflate(inflater, this)

        // Only the XML attributes and theme are read here; both default-style arguments passed are
        // 0.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.IconEditTextDataView, 0, 0)

        try {
            // Both the label and the input fall back to this pixel size when their own attribute
            // is absent.
            val defaultTextSize = typedArray.resources.getDimension(DimenRes.dataTextSize)
            val labelSize = typedArray.getDimension(StyleableRes.IconEditTextDataView_labelTextSize, defaultTextSize)
            val inputSize = typedArray.getDimension(StyleableRes.IconEditTextDataView_valueTextSize, defaultTextSize)
            val labelFontId = typedArray.getResourceId(StyleableRes.IconEditTextDataView_labelFont, FontRes.dataFont)
            val inputFontId = typedArray.getResourceId(StyleableRes.IconEditTextDataView_valueFont, FontRes.dataFont)
            val defaultIconColor = ContextCompat.getColor(context, ColorRes.dataIcon)
            val defaultTextColor = ContextCompat.getColor(context, ColorRes.dataText)
            val labelColor = typedArray.getColor(StyleableRes.IconEditTextDataView_labelColor, defaultTextColor)
            val inputColor = typedArray.getColor(StyleableRes.IconEditTextDataView_valueColor, defaultTextColor)
            // Without the attribute the field accepts at most 6 characters.
            val maxLength = typedArray.getInt(StyleableRes.IconEditTextDataView_maxLength, 6)
            val inputType = typedArray.getInt(StyleableRes.IconEditTextDataView_inputType, InputType.TYPE_CLASS_TEXT)
            // Only used when the input type is exactly the number class, so the default of 1
            // decimal digit matters only there.
            val decimalDigits = typedArray.getInt(StyleableRes.IconEditTextDataView_decimalDigits, 1)

            val iconTint = typedArray.getColor(StyleableRes.IconEditTextDataView_iconTint, defaultIconColor)
            binding.icon.imageTintList = ColorStateList.valueOf(iconTint)

            val labelValue = typedArray.getString(StyleableRes.IconEditTextDataView_label)
            if (labelValue != null) {
                binding.label.text = labelValue
            }

            binding.editText.apply {
                // getDimension already returns pixels, so the size is applied as PX; applying it
                // as SP would scale it a second time.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, inputSize)
                setTextColor(inputColor)
                // Font loading is skipped while the layout editor renders the view.
                if (!isInEditMode) {
                    setFont(inputFontId)
                }
                isFocusable = true
                isFocusableInTouchMode = true
                isCursorVisible = true
                setMaxLength(maxLength)
                setInputType(inputType)

                // Exact equality: a combined type such as TYPE_CLASS_NUMBER or
                // TYPE_NUMBER_FLAG_DECIMAL (0x2002) does not equal TYPE_CLASS_NUMBER (0x2), so no
                // decimal filter is added for it.
                if (inputType == InputType.TYPE_CLASS_NUMBER) {
                    setDecimalDigitsFilter(decimalDigits)
                }
            }

            binding.label.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
                setTextColor(labelColor)
                if (!isInEditMode) {
                    setFont(labelFontId)
                }
            }
        } finally {
            // In finally so the TypedArray is recycled even when reading an attribute throws.
            typedArray.recycle()
        }

        setupViews()
    }

    private fun setupViews() {
        val resources = this.resources

        // Runs after the superclass constructor, so these resource paddings replace any padding
        // set in XML.
        setPadding(
            resources.getDimensionPixelOffset(DimenRes.dataPaddingHorizontal),
            resources.getDimensionPixelOffset(DimenRes.dataPaddingTop),
            resources.getDimensionPixelOffset(DimenRes.dataPaddingHorizontal),
            resources.getDimensionPixelOffset(DimenRes.dataPaddingBottom)
        )

        binding.editText.addTextChangedListener(this)

        // Blank text (empty or whitespace only) advances the switcher to reveal the field;
        // otherwise the cursor moves to the end of the existing text. Focus and the keyboard are
        // requested in both cases.
        binding.root.setOnClickListener {
            val currentText = binding.editText.text
            if (currentText.isNullOrBlank()) {
                binding.switcher.showNext()
            } else {
                binding.editText.setSelection(binding.editText.text.toString().length)
            }
            binding.editText.requestFocus()
            binding.editText.showKeyboardWithDelay()
        }

        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                val currentText = binding.editText.text
                // The visibility check keeps the switcher from stepping back when the field is
                // already hidden.
                if (currentText.isNullOrBlank() && binding.editText.visibility == View.VISIBLE) {
                    binding.switcher.showPrevious()
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Whitespace-only text such as "  " also counts as blank here, so clearing or blanking the
        // field switches back and hides the keyboard.
        if (s.isNullOrBlank()) {
            binding.switcher.showPrevious()
            binding.editText.hideKeyboard()
        }
    }

    /**
     * Runs before afterTextChanged for every edit, including text written by setValue, so the
     * listener also hears programmatic changes.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
            valueChangeListener?.onValueChanged(s.toString())
        }
    }

    /**
     * Returns the raw text, whitespace included.
     */
    fun getValue(): String = binding.editText.text.toString()

    fun getValueChangeListener(): ValueChangeListener? = valueChangeListener

    /**
     * A null id only hides the error view; the previous message stays in the TextView while
     * hidden.
     */
    fun setError(@StringRes errorMessage: Int?) {
        if (errorMessage != null) {
            binding.errorTv.setText(errorMessage)
        }
        binding.errorTv.setVisible(errorMessage != null)
    }

    fun setLabel(text: String) {
        binding.label.text = text
        invalidate()
    }

    /**
     * Blank values are ignored, so setValue cannot clear or replace the current text with
     * whitespace.
     */
    fun setValue(value: String) {
        if (value.isNotBlank()) {
            // The visibility check prevents repeated calls from advancing the switcher past the
            // field.
            if (binding.editText.visibility != View.VISIBLE) {
                binding.switcher.showNext()
            }
            binding.editText.setText(value)
            invalidate()
        }
    }

    fun setValueChangeListener(listener: ValueChangeListener?) {
        valueChangeListener = listener
    }

    fun interface ValueChangeListener {
        fun onValueChanged(value: String)
    }
}
