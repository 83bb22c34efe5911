/*
 * Shows a vertical option made of an image loaded from a URL and a text label. The selected state
 * is passed down to both children and switches the label between the selected and unselected
 * fonts.
 */
package com.calnovex.questionnaire.core.questions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import questionnaire.mapper.FontRes
import app.ui.binding8.ImageOptionBinding

class ImageOptionView constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyle: Int) :
    LinearLayout(context, attrs, defStyle) {

    private val inflater by lazy { LayoutInflater.from(context) }
    private val binding = ImageOptionBinding.inflate(inflater, this)

    init {
        orientation = VERTICAL
    }

    fun setImageUrl(url: String) {
        // The Glide load is posted to the view's message queue, so it runs later on the UI thread
        // and not during this call.
        post {
            Glide.with(context).load(url).into(binding.imageView)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.textView.isSelected = selected
        binding.imageView.isSelected = selected

        // The typeface is replaced on every call, so the font always follows the selected state.
        val fontRes = if (selected) FontRes.SELECTED else FontRes.UNSELECTED
        binding.textView.typeface = ResourcesCompat.getFont(context, fontRes)
    }

    fun setText(text: String?) {
        // A null text shows as an empty label.
        binding.textView.text = text ?: ""
    }
}
