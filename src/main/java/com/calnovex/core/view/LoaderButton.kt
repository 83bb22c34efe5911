/*
 * A FrameLayout inflates a layout holding a Button and a ProgressBar, styles the button from XML
 * attributes and toggles it between a normal and a loading state. The label field keeps the
 * caption set from attributes or setText, so setLoading(false) can restore it after loading
 * cleared the button text. Click listeners set on this view are forwarded to the inner button.
 */
package com.calnovex.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import extensions.getAccentColor
import extensions.resolveColor
import app.ui.controls.ColorRes
import app.ui.controls.FontRes
import app.ui.controls.IdRes
import app.ui.controls.LayoutIds
import app.ui.controls.StyleableRes

/**
 * The AttributeSet parameter is non-null, so construction needs an attribute set, as when inflated
 * from XML.
 */
class LoaderButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Caption restored when loading ends; updated by the text attribute and setText.
     */
    private var label: String? = null
    var button: Button
    var progressBar: ProgressBar

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(LayoutIds.loaderButton, this, true)

        button = findViewById(IdRes.button)
        progressBar = findViewById(IdRes.progress)

        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.LoaderButton, 0, 0)

        try {
            // -1 marks an absent fillColor, in which case the context's accent colour is used.
            val fillColor = typedArray.getResourceId(StyleableRes.LoaderButton_fillColor, -1)

            if (fillColor == -1) {
                button.setBackgroundColor(context.getAccentColor())
            } else {
                button.setBackgroundColor(ContextCompat.getColor(context, fillColor))
            }

            val textColor = typedArray.getResourceId(StyleableRes.LoaderButton_textColor, android.R.color.white)
            button.setTextColor(ContextCompat.getColor(context, textColor))

            val buttonLabel = typedArray.getString(StyleableRes.LoaderButton_text)
            button.text = buttonLabel
            label = buttonLabel

            // Read as a plain integer and applied in DIP rather than SP, so the default of 16
            // becomes 16dp and ignores the user's font scale.
            val textSize = typedArray.getInt(StyleableRes.LoaderButton_textSize, 16)
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())

            // The app font is applied only when useDefaultFont is explicitly false; when absent or
            // true the button keeps its existing typeface.
            if (!typedArray.getBoolean(StyleableRes.LoaderButton_useDefaultFont, true)) {
                val fontTypeface = ResourcesCompat.getFont(context, FontRes.defaultFont)
                button.typeface = fontTypeface
            }

            val isAllCaps = typedArray.getBoolean(StyleableRes.LoaderButton_allCaps, false)
            button.isAllCaps = isAllCaps

            val drawableRight = typedArray.getDrawable(StyleableRes.LoaderButton_rightDrawable)

            if (drawableRight != null) {
                button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
                // With a right drawable the content is start-aligned and vertically centred
                // instead of centred.
                button.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            }

            val colorId = typedArray.getResourceId(StyleableRes.LoaderButton_progressColor, ColorRes.loaderProgress)
            val color = ContextCompat.getColor(context, colorId)

            progressBar.indeterminateTintList = ColorStateList.valueOf(color)

        } finally {
            typedArray.recycle()
        }

        // A View-level foreground is only available from API 23 (M), so older devices get no
        // ripple foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val attrs = intArrayOf(android.R.attr.selectableItemBackground)
            val rippleDrawable = context.theme.obtainStyledAttributes(attrs)
            try {
                button.foreground = rippleDrawable.getDrawable(0)
            } finally {
                rippleDrawable.recycle()
            }
        }
    }

    /**
     * Undoes the right-drawable layout: content is centred and all compound drawables are removed.
     */
    fun centerContent() {
        button.gravity = Gravity.CENTER
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    fun setColor(color: Int) {
        button.setBackgroundColor(resolveColor(color))
    }

    /**
     * Disabling dims this whole frame to 0.2 alpha, which is separate from the button's own alpha
     * used while loading.
     */
    fun setEnable(enable: Boolean) {
        button.isEnabled = enable
        alpha = if (enable) 1.0f else 0.2f
    }

    /**
     * Loading disables the button, blanks its text so only the spinner reads, and dims the button
     * to 0.65. Ending loading always re-enables the button and restores label, regardless of an
     * earlier setEnable(false).
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            progressBar.visibility = View.VISIBLE
            button.isEnabled = false
            button.text = ""
            button.alpha = 0.65f
        } else {
            button.isEnabled = true
            button.text = label
            button.alpha = 1.0f
            progressBar.visibility = View.GONE
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }

    fun setRightDrawable(id: Int) {
        val drawableRight = ContextCompat.getDrawable(context, id)
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
        button.gravity = Gravity.CENTER_VERTICAL or Gravity.START
    }

    /**
     * Also updates label so a later setLoading(false) restores this caption.
     */
    fun setText(text: String) {
        button.text = text
        label = text
    }
}
