/*
 * Builds a full-width row with an icon, a title and an optional subtitle. The icon and title come
 * from XML attributes that are read once during construction. The subtitle is set afterwards with
 * setSubtitle.
 */
package com.calnovex.patient.vitals.logging.sleep

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SleepDetailsRowBinding
import app.res.ColorIds
import res.StyleableIds
import app.res.ids.setDefaultSelectableBackground as applyDefaults
import extensions.setVisible

internal class SleepDetailsRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflated on first access, which happens in init, and attached to this layout as its parent.
     */
    private val binding by lazy { SleepDetailsRowBinding.inflate(LayoutInflater.from(context), this) }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        applyDefaults()
        val typed = context.theme.obtainStyledAttributes(attrs, StyleableIds.SleepDetailsRow, 0, 0)
        try {
            // Falls back to iconPlaceholder when the XML gives no icon attribute.
            val iconId = typed.getResourceId(StyleableIds.icon, ColorIds.iconPlaceholder)
            binding.icon.setImageResource(iconId)

            val title = typed.getString(StyleableIds.title)
            binding.titleTv.text = title
        } finally {
            // Recycles the typed array even if reading an attribute throws.
            typed.recycle()
        }
    }

    fun setSubtitle(subtitle: String) {
        // An empty string passes false to setVisible, so an empty subtitle is not shown.
        binding.subtitleTv.setVisible(subtitle.isNotEmpty())
        binding.subtitleTv.text = subtitle
    }
}
