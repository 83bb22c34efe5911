package drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Builds a rounded rectangle with a stroke, for backgrounds whose fill and stroke follow the
 * view's state.
 */
class RoundedBackgroundBuilder(
    private val cornerRadius: Int,
    private val strokeWidth: Int,
    private val strokeColor: ColorStateList,
    private val fillColor: ColorStateList
) {
    /**
     * Each call builds a new drawable, so views never share one drawable's state.
     */
    fun build(): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // The radius is in pixels.
        cornerRadius = this@RoundedBackgroundBuilder.cornerRadius.toFloat()
        // A ColorStateList stroke and fill switch color with the view's state.
        setStroke(strokeWidth, strokeColor)
        color = fillColor
    }
}
