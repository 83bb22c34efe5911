/*
 * Wraps one text view as a selectable item. Selecting or deselecting it marks the text view and
 * swaps its typeface between the selected and unselected fonts.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import extensions.setFont
import questionnaire.mapper.FontRes
import app.ui.binding8.SelectableTextBinding

internal class SelectableTextView constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val inflater by lazy { LayoutInflater.from(context) }
    private val binding = SelectableTextBinding.inflate(inflater, this, true)

    /**
     * A font set here stays only until the next setSelected call, which replaces the typeface.
     */
    fun setFont(fontRes: Int) {
        binding.textView.setFont(fontRes)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.textView.setSelected(selected)
        val font = if (selected) FontRes.SELECTED else FontRes.UNSELECTED
        binding.textView.typeface = ResourcesCompat.getFont(context, font)
    }

    fun setText(text: String?) {
        // A null text shows as an empty label.
        binding.textView.text = text ?: ""
    }
}
