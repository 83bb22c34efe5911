package app.util

import android.content.Context
import android.util.DisplayMetrics

class DensityConverter(context: Context) {

  // Обеспечиваем, что metrics будет инициализирован только при первом обращении
  private val metrics: DisplayMetrics? by lazy { context.resources.displayMetrics }

  /**
    * Converts DIP to pixels
    *
    * @param dp DIP value
    * @return Result in pixels
    */
  fun dpToPx(dp: Float): Float {
    // When metrics is null the dp value is returned unchanged.
    return if (metrics == null) dp else dp * metrics!!.density
  }
}
