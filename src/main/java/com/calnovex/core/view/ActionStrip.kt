/*
 * A fixed-height row showing a leading icon, a title label and a trailing arrow, inflated from a
 * view binding into this ConstraintLayout. Its initial look comes from ActionStrip XML attributes
 * read once in init. The public setters change the icon, the title, the title color and the arrow
 * visibility afterwards.
 */
package com.calnovex.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import core.R
import app.ui.binding.ImageTextConstraintBinding
import extensions.getString
import extensions.setVisible

class ActionStrip
@JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle)
{
    private val binding: ImageTextConstraintBinding
    init {
        val inflater = LayoutInflater.from(context)
        binding = ImageTextConstraintBinding.inflate(inflater, this, true)
        val height: Int = resources.getDimension(R.dimen.action_strip_height).toInt()
        // Full width and action_strip_height tall. These params hold only until a parent assigns
        // its own, as inflation from XML does.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
        initAttributes()
    }

    private fun initAttributes() {
        context.obtainStyledAttributes(attrs, R.styleable.ActionStrip).apply {
            val defAttrColor = ContextCompat.getColor(context, android.R.color.black)
            val attrColor = getColor(R.styleable.ActionStrip_textColor, defAttrColor)
            // Arrow tint falls back to the text color, which falls back to black. For example,
            // setting only textColor to red makes both the label and the arrow red.
            val arrowColor = getColor(R.styleable.ActionStrip_arrowColor, attrColor)
            val icon = getDrawable(R.styleable.ActionStrip_actionIcon)
            // A missing title gives an empty label, not null.
            val text = getString(R.styleable.ActionStrip_actionTitle)?:""
            // The arrow is shown unless showArrow is false.
            val arrow = getBoolean(R.styleable.ActionStrip_showArrow, true)
            with(binding) {
                label.text = text
                label.setTextColor(attrColor)
                leftIcon.setImageDrawable(icon)
                ImageViewCompat.setImageTintList(arrowIcon, ColorStateList.valueOf(arrowColor))
                arrowIcon.setVisible(arrow)
            }
            // Returns the TypedArray to its pool, so it must come after every read above.
            recycle()
        }
    }

    fun setArrowVisible(visibility: Boolean) {
        binding.arrowIcon.setVisible(visibility)
    }

    fun setActionIcon(@DrawableRes icon: Int) {
        binding.leftIcon.setImageResource(icon)
    }

    fun setTitle(@StringRes title: Int) {
        binding.label.text = getString(title)
    }

    fun setTitleTextColor(@ColorRes textColor: Int) {
        with(context) {
            if(this != null) {
                // Resolves the resource id to a color value, since setTextColor expects a color,
                // not an id.
                val textColor = ContextCompat.getColor(this, textColor)
                binding.label.setTextColor(textColor)
            }
        }
    }
}
