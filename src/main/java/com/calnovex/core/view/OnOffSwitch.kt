/*
 * A ConstraintLayout wraps a toggle between a title and a subtitle and restyles the two labels to
 * show which side is active. Colours and font ids are read once in init into fields, and
 * setupSwitchState re-applies them for a given checked state. Toggle changes pass through
 * onCheckedChange, which restyles the labels, forwards the event to the external listener and
 * vibrates.
 */
package com.calnovex.core.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.MaterialTextSwitchBinding
import extensions.vibrate
import app.ui.controls.ColorRes
import app.ui.controls.DimenRes
import app.ui.controls.FontRes
import app.ui.controls.StyleableRes

class OnOffSwitch @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Initialised before the init block runs, so init can style the bound views.
     */
    private var binding: MaterialTextSwitchBinding = MaterialTextSwitchBinding.inflate(inflater, this)
    private var activeColor = 0
    private var inactiveColor = 0
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Holds the inactive font, applied to whichever label is not emphasised.
     */
    private var defaultFontRes = 0
    private var activeFontRes = 0

    init {
        context.theme.obtainStyledAttributes(attrs, StyleableRes.OnOffSwitch, 0, 0).also { typedArray ->
            try {
                val defaultTextSize = typedArray.resources.getDimensionPixelSize(DimenRes.switchTextSize)
                val textSize = typedArray.getDimensionPixelSize(StyleableRes.OnOffSwitch_textSize, defaultTextSize)

                // Shadows the field of the same name; both active and inactive fonts fall back to
                // this font.
                val defaultFontRes = FontRes.defaultFont
                this.activeFontRes = typedArray.getResourceId(StyleableRes.OnOffSwitch_activeFont, defaultFontRes)
                this.defaultFontRes = typedArray.getResourceId(StyleableRes.OnOffSwitch_inactiveFont, defaultFontRes)

                // Both colours default to the same switchText colour, so without attributes the
                // labels differ only by font.
                val accentColor = ContextCompat.getColor(context, ColorRes.switchText)
                activeColor = typedArray.getColor(StyleableRes.OnOffSwitch_activeColor, accentColor)
                inactiveColor = typedArray.getColor(StyleableRes.OnOffSwitch_inactiveColor, accentColor)

                val subtitle = typedArray.getString(StyleableRes.OnOffSwitch_subtitle)

                if (subtitle != null) {
                    binding.subtitle.text = subtitle
                }

                val title = typedArray.getString(StyleableRes.OnOffSwitch_title)

                if (title != null) {
                    binding.title.text = title
                }

                binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

                // Styles the labels for the toggle's initial state; the toggle listener is not
                // registered yet, so this sends no event and no vibration.
                setupSwitchState(binding.toggle.isChecked)
            } finally {
                typedArray.recycle()
            }
        }

        binding.toggle.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChange(buttonView, isChecked)
        }
    }

    private fun onCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        setupSwitchState(isChecked)
        checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
        buttonView.vibrate()
    }

    /**
     * Checked: subtitle gets the active colour and active font, title the inactive colour and
     * default font. Unchecked: both labels get the inactive colour, the title the active font and
     * the subtitle the default font.
     */
    private fun setupSwitchState(isChecked: Boolean) {
        val inactiveLabel: TextView

        if (isChecked) {
            binding.subtitle.setTextColor(activeColor)
            binding.title.setTextColor(inactiveColor)
            binding.subtitle.typeface = ResourcesCompat.getFont(context, activeFontRes)
            inactiveLabel = binding.title
        } else {
            binding.title.setTextColor(inactiveColor)
            binding.subtitle.setTextColor(inactiveColor)
            binding.title.typeface = ResourcesCompat.getFont(context, activeFontRes)
            inactiveLabel = binding.subtitle
        }

        inactiveLabel.typeface = ResourcesCompat.getFont(context, defaultFontRes)
    }

    fun isChecked(): Boolean = binding.toggle.isChecked

    /**
     * A real change triggers the toggle's listener, so the labels restyle, the external listener
     * is called and the device vibrates; setting the same value fires nothing.
     */
    fun setChecked(checked: Boolean) {
        binding.toggle.isChecked = checked
    }

    /**
     * Replaces any earlier listener; null stops forwarding.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }
}
