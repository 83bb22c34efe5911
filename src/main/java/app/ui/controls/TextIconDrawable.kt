/*
 * Paints a fixed text string from the left edge, centred vertically in its bounds, with colour,
 * size and font looked up from resources on every draw.
 */
package app.ui.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import fonts.FontLoader

class TextIconDrawable(private val context: Context, private val text: String) : Drawable() {
    private val paint: Paint = Paint()
    private var textColorRes: Int? = null
    private var textSizePx: Int? = null

    override fun draw(canvas: Canvas) {
        paint.color = ContextCompat.getColor(context, textColorRes ?: Colors.defaultTextColor)
        paint.isAntiAlias = true

        val height = bounds.height()
        paint.textSize =
            (textSizePx ?: context.resources.getDimensionPixelSize(DimenRes.defaultTextSize)).toFloat()
        paint.typeface = FontLoader.getFont(context, FontRes.defaultFont)

        // This local shadows the drawable's bounds, which is why height was read first.
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // Adds half the text's height to the midpoint so the glyphs sit centred; for example, a 48
        // px tall drawable and 20 px text give a baseline at 24 + 10 = 34.
        val y = height / 2f + bounds.height() / 2
        canvas.drawText(text, 0f, y, paint)
    }

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.OPAQUE

}
