package com.calnovex.core.view.toggleviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A radio button drawn as its image and label only, without the round check mark; the checked
 * state shows through the drawables' state lists.
 */
class ImageRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyle) {
    init {
        // Without the button drawable the round check mark is gone; the checked state shows only
        // through the drawables.
        buttonDrawable = null
        gravity = Gravity.CENTER
    }
}
