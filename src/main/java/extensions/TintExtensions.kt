package extensions

import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Tints the button's check mark with the colour [color]. */
fun CompoundButton.applyTint(@ColorRes color: Int) {
    // A plain colour also works; a selector resource gives each check state its own tint.
    buttonTintList = ContextCompat.getColorStateList(context, color)
}
