package app.bowel

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.res.ids.ViewUtils
import com.google.android.material.chip.Chip

/** Shows [chip] in the state [state], one of the [ChipStateRes] colours. */
fun ViewUtils.applyChipState(chip: Chip, @ColorRes state: Int) {
    // The resource is resolved with the chip's own context, so themed colours follow that context.
    chip.chipBackgroundColor = ContextCompat.getColorStateList(chip.context, state)
}
