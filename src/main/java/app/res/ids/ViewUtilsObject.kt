package app.res.ids

import android.util.TypedValue
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import extensions.setSize

/** The view helpers of ViewUtils.kt, called with the view as the first argument. */
object ViewUtils {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
    /**
     * The same call as setVisible.
     */
    fun setVisibility(view: View, visible: Boolean) = view.setVisible(visible)
    fun hideView(view: View) = view.setVisible(false)
    fun getString(view: View, @StringRes resId: Int) = view.getStringRes(resId)
    fun resolveString(view: View, @StringRes resId: Int) = view.getStringRes(resId)
    /**
     * Takes a colour resource, not a theme attribute, unlike View.resolveColor in
     * ProfileContextUtilsKt.
     */
    fun resolveColor(view: View, @ColorRes resId: Int) = view.getColorCompat(resId)
    /** Pixels, whole, for [value] in [unit]. */
    fun applyDimension(view: View, unit: Int, value: Float) = TypedValue.applyDimension(unit, value, view.resources.displayMetrics).toInt()
    fun getScreenSize(view: View) = view.getScreenSize()

    fun setWidth(view: View, width: Int) {
        // The view must already have layout params; reassigning them makes the view lay itself out
        // again.
        view.layoutParams = view.layoutParams.apply { this.width = width }
    }

    fun setTextColor(view: TextView, @ColorRes resId: Int) = view.setTextColor(view.getColorCompat(resId))
    fun setTextAppearance(view: TextView, @StyleRes resId: Int) = TextViewCompat.setTextAppearance(view, resId)
    fun setTextSizeFromRes(view: TextView, @DimenRes resId: Int) = view.setTextSizeRes(resId)
    fun setTextFont(view: TextView, @FontRes resId: Int) = view.setFontRes(resId)

    /** Grows the view from [fromScale] to its full size over [duration] ms. */
    fun View.animateScaleIn(duration: Long, fromScale: Float, interpolator: Interpolator) {
        // The scale is set first so the animation starts from fromScale and not from the current
        // size.
        scaleX = fromScale
        scaleY = fromScale
        // animate() starts on its own at the next frame; no start call is needed.
        animate().scaleX(1f).scaleY(1f).setDuration(duration).setInterpolator(interpolator)
    }
}

/** ViewUtils.setVisible for callers that import the extension and pass the view first. */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** View.setSize for callers that pass the view first. */
fun setSize(view: View, size: Int) = view.setSize(size)
