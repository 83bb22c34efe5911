/*
 * Gives the screens short extension names for view, text, keyboard, image, toast, context and
 * fragment helpers. Most are one-line forwards to app.res.ids functions imported under
 * ids-prefixed aliases, and several names forward to the same helper. The rest is implemented
 * here: hiding the keyboard through InputMethodManager, dp conversion, alpha and translation
 * animations, sizing, bitmap rotation and a whole-collection timeout for flows. Top-level twins of
 * extensions carry @JvmName, because both would otherwise compile to the same JVM signature.
 */
package extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.res.ids.getAccentColor as idsGetAccentColor
import app.res.ids.getColorCompat as idsGetColorCompat
import app.res.ids.getRealDisplayMetrics as idsGetRealDisplayMetrics
import app.res.ids.getScreenSizeInches as idsGetScreenSizeInches
import app.res.ids.getStringRes
import app.res.ids.getThemeColor as idsGetThemeColor
import app.res.ids.getVersionCode as idsGetVersionCode
import app.res.ids.getVersionName as idsGetVersionName
import app.res.ids.isChannelEnabled as idsIsChannelEnabled
import app.res.ids.openAppSettings as idsOpenAppSettings
import app.res.ids.openPlayStoreListing as idsOpenPlayStoreListing
import app.res.ids.resolveThemeColor as idsResolveThemeColor
import app.res.ids.setDecimalDigitsFilter as idsSetDecimalDigitsFilter
import app.res.ids.setDialogWidth as idsSetDialogWidth
import app.res.ids.setFontRes as idsSetFontRes
import app.res.ids.setMaxLength as idsSetMaxLength
import app.res.ids.setOnEditorActionCallback as idsSetOnEditorActionCallback
import app.res.ids.setSelectableBackground
import app.res.ids.setTextSizeRes as idsSetTextSizeRes
import app.res.ids.setVisible as idsSetVisible
import app.res.ids.showKeyboard as idsShowKeyboard
import app.res.ids.showKeyboardWithDelay as idsShowKeyboardWithDelay
import app.res.ids.showToast as idsShowToast
import app.res.ids.vibrate as idsVibrate
import app.res.ids.fadeOut as idsFadeOut
import app.res.ids.loadImage as idsLoadImage
import app.res.ids.createViewBindingDelegate as idsCreateViewBindingDelegate
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.calnovex.ktx.android.VibrationMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

// The view, context and fragment helpers of app.res.ids, under the names the screens import them.

fun View.setVisible(visible: Boolean) = idsSetVisible(visible)
/**
 * Infix, so a call can read view visible true; the effect is the same as setVisible.
 */
infix fun View.visible(visible: Boolean) = idsSetVisible(visible)
/**
 * Reads true only for VISIBLE, so both INVISIBLE and GONE read false; writing goes through the
 * same helper as setVisible.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    /**
     * Without this JVM name the setter would compile to setVisible(View, boolean), the same
     * signature as the setVisible extension above.
     */
    @JvmName("assignVisible")
    set(value) = idsSetVisible(value)
fun View.hide() = idsSetVisible(false)
/**
 * With no endAction given, the view is hidden through setVisible(false) when the fade ends.
 */
fun View.fadeOut(endAction: () -> Unit = { idsSetVisible(false) }) = idsFadeOut(endAction)
fun View.vibrate(mode: VibrationMode = VibrationMode.MEDIUM, amplitude: Int = 255) = idsVibrate(mode, amplitude)
fun View.getString(@StringRes resId: Int) = getStringRes(resId)
/**
 * getColorCompat, getColor and resolveColor all forward to the same helper.
 */
fun View.getColorCompat(@ColorRes resId: Int) = idsGetColorCompat(resId)
fun View.getColor(@ColorRes resId: Int) = idsGetColorCompat(resId)
fun View.resolveColor(@ColorRes resId: Int) = idsGetColorCompat(resId)
fun View.setClickableBackground() = setSelectableBackground()
fun View.showKeyboard() = idsShowKeyboard()

fun TextView.setFontRes(@FontRes res: Int) = idsSetFontRes(res)
fun TextView.setFont(@FontRes res: Int) = idsSetFontRes(res)
fun TextView.applyFont(@FontRes res: Int) = idsSetFontRes(res)
fun TextView.setTextSizeRes(@DimenRes res: Int) = idsSetTextSizeRes(res)
fun TextView.setTextSize(@DimenRes res: Int) = idsSetTextSizeRes(res)
/**
 * TextViewCompat applies the style also on platform versions whose TextView lacks
 * setTextAppearance(int). setTextStyle and applyStyle do the same.
 */
fun TextView.setTextAppearanceCompat(@StyleRes res: Int) = TextViewCompat.setTextAppearance(this, res)
fun TextView.setTextStyle(@StyleRes res: Int) = TextViewCompat.setTextAppearance(this, res)

/**
 * Waits 200 ms by default before showing the keyboard.
 */
fun EditText.showKeyboardWithDelay(delay: Long = 200) = idsShowKeyboardWithDelay(delay)
fun EditText.setOnEditorActionCallback(actionId: Int, action: () -> Unit) = idsSetOnEditorActionCallback(actionId, action)
fun EditText.setMaxLength(length: Int) = idsSetMaxLength(length)
fun EditText.setDecimalDigitsFilter(decimalDigits: Int) = idsSetDecimalDigitsFilter(decimalDigits)

/**
 * Hides by this view's window token, so any attached view of the window will do, not only the
 * focused one.
 */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
/**
 * Falls back to the window's decor view when nothing has focus, so there is still a window token
 * to pass.
 */
fun Activity.hideKeyboard() = (currentFocus ?: window.decorView).hideKeyboard()
/**
 * Renamed on the JVM because it would otherwise clash with View.hideKeyboard(), which also
 * compiles to hideKeyboard(View). The Activity overload below is renamed for the same reason.
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(view: View) = view.hideKeyboard()
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

/**
 * By default Glide cross-fades with crossFadeEnabled true, so the previous drawable fades out
 * while the new one fades in. The other arguments go to the helper unchanged.
 */
fun ImageView.loadImage(
    imageUrl: String?,
    placeholderResId: Int? = null,
    applyExtraOption: Boolean = false,
    transitionOptions: DrawableTransitionOptions? = DrawableTransitionOptions.withCrossFade(
        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
    ),
    onLoadingFinished: (Boolean) -> Unit = {}
) = idsLoadImage(imageUrl, placeholderResId, applyExtraOption, transitionOptions, onLoadingFinished)

/**
 * Any value, null included, is passed to the helper as the toast message.
 */
fun Any?.showToast(context: Context) = idsShowToast(context)
/**
 * Renamed because showToast(message, context) and Any?.showToast(context) would both compile to
 * showToast(Object, Context).
 */
@JvmName("showToastMessage")
fun showToast(message: Any?, context: Context) = message.idsShowToast(context)

/**
 * Without an argument it checks the channel id constant from app.res.ids.
 */
fun Context.isChannelEnabled(channelId: String = app.res.ids.NOTIFICATION_CHANNEL_ID) = idsIsChannelEnabled(channelId)
fun Context.getAccentColor() = idsGetAccentColor()
fun Context.getThemeColor() = idsGetThemeColor()
fun Context.resolveThemeColor(attrColor: Int) = idsResolveThemeColor(attrColor)
fun Context.getRealDisplayMetrics() = idsGetRealDisplayMetrics()
fun getScreenSizeInches(context: Context) = context.idsGetScreenSizeInches()
fun Context.getVersionName() = idsGetVersionName()
fun Context.getVersionCode() = idsGetVersionCode()
/**
 * Defaults to this app's own package name. openUpdateStore and openAppUpdate call the helper
 * without a name and so take the helper's own default.
 */
fun Context.openPlayStoreListing(pkgName: String = packageName) = idsOpenPlayStoreListing(pkgName)
fun Context.openUpdateStore() = idsOpenPlayStoreListing()
fun openAppUpdate(context: Context) = context.idsOpenPlayStoreListing()
fun Context.openAppSettings() = idsOpenAppSettings()

fun DialogFragment.setDialogWidth(widthRes: Int) = idsSetDialogWidth(widthRes)

/**
 * createViewBindingDelegate and viewBinding build the same delegate from a View-to-binding mapper,
 * such as a binding class's static bind.
 */
fun <T : ViewBinding> Fragment.createViewBindingDelegate(mapper: (View) -> T) = idsCreateViewBindingDelegate(mapper)
/**
 * Renamed because this form, with a Fragment parameter, would share a JVM signature with the
 * extension above.
 */
@JvmName("createViewBindingDelegateFor")
fun <T : ViewBinding> createViewBindingDelegate(fragment: Fragment, mapper: (View) -> T) = fragment.idsCreateViewBindingDelegate(mapper)
fun <T : ViewBinding> Fragment.viewBinding(mapper: (View) -> T) = idsCreateViewBindingDelegate(mapper)

/** Pixels for this many dp. */
fun Int.dpToPx() = (this * Resources.getSystem().displayMetrics.density).toInt()
/**
 * dpToPx uses the system display density and truncates: 10 dp at density 2.625 gives 26.25, so 26
 * px. Renamed because Int.dpToPx() also compiles to dpToPx(int).
 */
@JvmName("dpToPxOf")
fun dpToPx(dp: Int) = dp.dpToPx()

/** Shown at full opacity or kept in place fully transparent. */
fun View.setVisibleWithOpacity(visible: Boolean) {
    // Only alpha changes; visibility stays as it was, so the view keeps its place in the layout.
    alpha = if (visible) 1f else 0f
}

/**
 * Alpha drops to 0 before the view becomes visible, so it never shows at its old alpha first. The
 * animator then starts on its own and runs for duration ms, 300 by default.
 */
fun View.fadeIn(duration: Long = 300L) {
    alpha = 0f
    idsSetVisible(true)
    animate().alpha(1f).setDuration(duration)
}

/** Slides in from [offset] px below while fading in, or hides. */
fun View.animateIn(show: Boolean, offset: Float = 0f) {
    // Hiding is immediate, with no animation.
    if (!show) return idsSetVisible(false)
    // Alpha and offset are set before visibility, so the first frame shows the start state. With
    // the default offset of 0, only the fade plays.
    alpha = 0f
    translationY = offset
    idsSetVisible(true)
    // No duration is set, so the animator's default applies.
    animate().alpha(1f).translationY(0f)
}

/** A short press pulse. */
fun View.animateClick() {
    // Shrinks to 95% over 100 ms, and only when that ends starts the 100 ms return to full size,
    // so a pulse takes about 200 ms.
    animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(100)
    }
}

fun View.applyEnabledAlpha() {
    // Reads isEnabled once, so call it again after the enabled state changes.
    alpha = if (isEnabled) 1f else 0.5f
}

fun View.setSize(size: Int) {
    // Assigning layoutParams back makes the view request a new layout, which changing width and
    // height on the object alone does not. The view must already have layout params, or this
    // throws a NullPointerException.
    layoutParams = layoutParams.apply {
        width = size
        height = size
    }
}

/**
 * The listener ignores the clicked view and just runs action.
 */
fun setOnClick(view: View, action: () -> Unit) = view.setOnClickListener { action() }

/**
 * Returns a new bitmap sized to the rotated bounds; for example, 100×50 turned 90 degrees gives
 * 50×100. The true argument turns on filtering for angles that are not multiples of 90.
 */
fun rotate(bitmap: Bitmap, degrees: Float): Bitmap =
    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)

/** Fails with a TimeoutCancellationException when collecting takes longer than [millis]. */
fun <T> Flow<T>.timeout(millis: Long): Flow<T> = flow {
    // The limit covers the whole collection, including time spent downstream in emit, not each
    // item. With millis 500 and items every 200 ms, the items at 200 and 400 ms pass and the third
    // never arrives.
    withTimeout(millis) { this@timeout.collect { emit(it) } }
}

/**
 * Another name for setVisible.
 */
fun View.setVisibleIf(visible: Boolean) = idsSetVisible(visible)

/** Invisible (keeping its space) when [invisible], else visible. */
infix fun View.invisibleIf(invisible: Boolean) {
    // Hides while keeping the view's space; this function never sets GONE.
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Passes translationY through as animateIn's offset.
 */
fun View.fadeAndTranslateIn(show: Boolean, translationY: Float = 0f) = animateIn(show, translationY)

fun TextView.applyStyle(@StyleRes res: Int) = TextViewCompat.setTextAppearance(this, res)

/**
 * Renamed because it would share setVisible(View, boolean) with the View.setVisible extension.
 */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.idsSetVisible(visible)
