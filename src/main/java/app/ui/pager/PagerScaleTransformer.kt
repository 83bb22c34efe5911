/*
 * Scales and fades ViewPager pages by their offset from the centre and hides pages more than one
 * page away.
 */
package app.ui.pager

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Item view scaler
 */
class PagerScaleTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth: Int = view.width
        val pageHeight: Int = view.height
        if (position < -1 || position > 1) {
            view.alpha = 0f
        } else {
            val maxScale = 1f
            val minScale = 0.85f
            // Scale the page down (between minScale and 1)
            val scaleFactor: Float = max(minScale, maxScale - abs(position))
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            val vertMargin2 = vertMargin / 2
            // The shift is half the lost width, plus or minus a quarter of the lost height,
            // depending on the page's side.
            view.translationX = if (position < 0) {
                horzMargin - vertMargin2
            } else {
                horzMargin + vertMargin2
            }
            // With minScale 0.85, the alpha step below maps a factor of 0.85 to 1 onto an alpha of
            // 0.5 to 1.
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
            // Fade the page relative to its size.
            view.alpha = (scaleFactor - minScale) / (maxScale - minScale) * 0.5f + 0.5f
        }
    }
}
