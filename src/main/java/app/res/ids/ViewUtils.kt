package app.res.ids

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import fonts.FontLoader
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

// Gets a string from resources using the provided resId
fun View.getStringRes(@StringRes resId: Int): String = context.getString(resId)

fun View.getDrawableCompat(@DrawableRes resId: Int): Drawable? =
    ContextCompat.getDrawable(context, resId)

fun View.getColorCompat(@ColorRes resId: Int): Int =
    ContextCompat.getColor(context, resId)


fun TextView.setFontRes(@FontRes res: Int) {
    typeface = FontLoader.getFont(context, res)
}

// Sets the text size in pixels from a dimension resource
fun TextView.setTextSizeRes(@DimenRes res: Int) {
    // getDimension already returns pixels, so the PX unit stops the size being scaled a second
    // time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(res))
}

// Removes all item decorations from the RecyclerView
fun RecyclerView.clearItemDecorations() {
    // Always removing index 0 avoids skipping entries as later decorations shift down.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0) // Removes the item decoration at index 0 repeatedly
    }
}

// Sets selectable background (default or borderless) to a view
fun View.setSelectableBackground(borderless: Boolean = false) {
    // With resolveRefs true, resourceId holds the drawable. If the attribute is missing it stays
    // 0, and setBackgroundResource(0) removes the background.
    val typedValue = TypedValue()
    // Resolve the attribute to get the resource ID
    context.theme.resolveAttribute(
        if (!borderless)
            android.R.attr.selectableItemBackground
        else
            android.R.attr.selectableItemBackgroundBorderless, typedValue, true
    )
    setBackgroundResource(typedValue.resourceId)
}

// Sets an outline that makes the view appear rounded
fun View.setRoundedOutline(radius: Int) {
    clipToOutline = true // Clip the view to the outline
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The outline is a radius-by-radius square at the view's top-left, not the view's
            // bounds, with corner radius radius / 2. For example, 40 gives a 40x40 px shape with
            // 20 px corners.
            outline?.setRoundRect(0, 0, radius, radius, radius / 2f) // Define the rectangle shape with rounded corners
        }
    }
}

// Converts a value from DP (or other unit) to pixels using displayMetrics
// unit can be TypedValue.COMPLEX_UNIT_DIP for converting DP to pixels
fun View.dpToPx(unit: Int, value: Float) =
    TypedValue.applyDimension(unit, value, context.resources.displayMetrics).toInt()

// Scales, fades in, or changes the alpha of a view to a final value with optional scaling/animation action
fun View.scaleFade(
    alpha: Float = 0f,
    finalAlpha: Float = 1f,
    duration: Long = 300,
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    endAction: () -> Unit = {},
) {
    this.alpha = alpha // Set initial alpha value
    this@scaleFade.scaleX = scaleX // Set initial scale X value
    this@scaleFade.scaleY = scaleY // Set initial scale Y value
    // The scaleX/scaleY parameters are only start values. The animation always ends at scale 1.
    this.animate()
        .alpha(finalAlpha) // Animate to final alpha value
        .scaleX(1f) // Animate scale X to 1
        .scaleY(1f) // Animate scale Y to 1
        .setDuration(duration)
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .withEndAction { endAction() }
}

// Sets the visibility of a view to visible or gone based on the value of 'visible'
fun View.setVisible(visible: Boolean) {
    val visibility = if (visible) View.VISIBLE else View.GONE
    this.visibility = visibility
}

// Makes the view invisible (but still occupies space in the layout)
fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

// Fades out the view and executes a callback once the fade-out animation ends; by default the view is hidden (GONE)
fun View.fadeOut(endAction: () -> Unit = { this.setVisible(false) }) {
    // Animate the alpha of the view to 0 (fully transparent)
    this.animate().alpha(0f)

        // After the animation ends, call the provided callback function
        .withEndAction { endAction() }
}

// Slides the view up into the screen with optional fade-in, animation duration, initial position, and callback
fun View.slideUpIn(
    duration: Long = 300,
    fade: Boolean = false,
    alpha: Float = 0f,
    translation: Float = 0f,
    endAction: () -> Unit = {},
) {
    // A translation of 0 falls back to half the measured height. For example, a 200 px view starts
    // 100 px down. Before measurement the measured height is 0, so no slide happens.
    this.translationY = translation.takeIf { it != 0f } ?: measuredHeight.toFloat() / 2 // Set the initial position
    // If fade is true, start from the given alpha
    if (fade)
        this.alpha = alpha
    // animate() returns the view's shared animator, which starts on the next frame, so the
    // settings below still apply.
    val animator = animate().translationY(0f)
    if (fade)
        animator.alpha(1f) // Fade in to full opacity

    animator.setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .withEndAction { endAction() }

    // This is set after the animator is configured; the animation still runs because it starts on
    // the next frame.
    setVisible(true)
}

// Slides the view out of the screen horizontally with optional animation duration, ending position, scale, and callback
fun View.slideOutX(
    duration: Long = 300,
    translation: Float = 0f,
    scale: Float = 0.2f,
    endAction: () -> Unit = {}
) {
    // A translation of 0 means "use the default": half of getScreenSize().second, which is the
    // screen height in pixels. For example, 1920 gives 960 px to the right.
    val endPosition = translation.takeIf { it != 0f } ?: (getScreenSize().second / 2f);
    this.scaleX = scale
    animate().translationX(endPosition).scaleX(1f).withEndAction { endAction() }.setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
}

// Slides the view in horizontally from a specified position with optional scale, and triggers an action when finished
fun View.slideInX(
    duration: Long = 300,
    translation: Float = 0f,
    scale: Float = 0.2f,
    endAction: () -> Unit = {}
) {
    // A translation of 0 falls back to half of getScreenSize().second, so the view cannot start
    // exactly at 0 through this parameter.
    val offset = translation.takeIf { it != 0f } ?: (getScreenSize().second / 2f)
    this.translationX = offset
    this.scaleX = scale

    animate().translationX(0f).scaleX(1f).withEndAction { endAction() }
        .setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
}

// Fades in and slides in a view horizontally from a specified position with optional alpha and interpolator, and triggers an action when finished
fun View.fadeSlideX(
    duration: Long = 300,
    translation: Float = 0f,
    alpha: Float = 0f,
    finalAlpha: Float = 1f,
    interpolator: Interpolator = DecelerateInterpolator(),
    endAction: () -> Unit = {}
) {
    // A translation of 0 falls back to half of getScreenSize().second, the screen height in
    // pixels.
    val startTranslation = translation.takeIf { it != 0f } ?: (getScreenSize().second / 2f)

    this.translationX = startTranslation
    this.alpha = alpha

    this.animate()
        .setDuration(duration)
        .alpha(finalAlpha)
        .translationX(0f)
        .setInterpolator(interpolator)
        .withEndAction { endAction() }
}

// Slides the view down out of the screen with optional fade-out, animation duration, ending position, and callback
fun View.slideDownOut(
    duration: Long = 300,
    fade: Boolean = false,
    alpha: Float = 1.0f,
    end: Float? = null,
    endAction: () -> Unit = {},
) {
    // A null end falls back to the measured height. Unlike the other slide helpers, 0f is honoured
    // here.
    val translation = end ?: measuredHeight.toFloat()
    val animator = animate().translationY(translation)

    // The start alpha is applied only when fading, so a non-fading slide keeps the current alpha.
    if (fade) {
        this.alpha = alpha // Start from the given opacity
        animator.alpha(0f) // Fade out to complete transparency
    }

    animator.setInterpolator(DecelerateInterpolator())
        .setDuration(duration)
        .withEndAction { endAction() }
}

// Gets the screen size (width and height) in pixels from the view's activity
fun View.getScreenSize(): Pair<Int, Int> {
    // The context must be an Activity or a ContextThemeWrapper whose base is an Activity.
    // Otherwise the cast throws ClassCastException.
    val displayMetrics = DisplayMetrics()

    // Get the windowManager from the current context to access the display metrics
    ((if (context is Activity)
            context
        else
            (context as ContextThemeWrapper).baseContext) as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

    // Get the screen width and height in pixels and return them as a Pair
    val width = displayMetrics.widthPixels
    val height = displayMetrics.heightPixels

    return width to height
}

// Displays a Toast message with the given object (converted to text) on the specified context
fun Any?.showToast(context: Context) =
    Toast.makeText(context, this.toString(), Toast.LENGTH_LONG).show()

// Gets a formatted quantity string based on the number of items using the provided resource ID
fun View.getQuantityString(@PluralsRes resId: Int, number: Int): String {
    // Get the plural text from resources and format it with the given number
    return String.format(context.resources?.getQuantityText(resId, number).toString(), number)
}

fun RecyclerView.addDividerDecoration(
    @ColorRes colorRes: Int = R.color.colorGridItemStroke,
    orientation: Int =  DividerItemDecoration.VERTICAL,
) {
    // This throws NullPointerException if context is null.
    val drawable = ColorDrawable(ContextCompat.getColor(context!!, colorRes))
    val decoration =  DividerItemDecoration(
        context,
        orientation
    )
    decoration.setDrawable(drawable)
    addItemDecoration(decoration)
}

/**
 * Sets a click listener on all views referenced by a Group.
 *
 * @param listener The function to be called when a click happens.
 */
fun Group.setOnClickListenerForIds(listener: (View) -> Unit) {
    val clickListener = View.OnClickListener(listener)
    // Every referenced id must exist under rootView, or the lookup yields null and the call
    // throws. All views share one listener instance.
    referencedIds.map { rootView.findViewById<View>(it).setOnClickListener(clickListener) }
}

/**
 * Sets the default selectable background for a ViewGroup.
 */
fun ViewGroup.setDefaultSelectableBackground() {
    val typedValue = TypedValue()
    // If the theme lacks the attribute, resourceId is 0 and the background is cleared.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

    val targetId = typedValue.resourceId
    setBackgroundResource(targetId)
}

// Function to synchronize the states of Chip components within a ChipGroup
fun ChipGroup.syncChipStates() {
    // Get the total number of child components in the ChipGroup
    val count = childCount

    // Check if there are any child components
    if (count > 0) {
        // The do-while runs only when count > 0. Every child must be a Chip, or the cast throws
        // ClassCastException. The checked chip is made non-checkable so a tap cannot toggle it.
        var i = 0

        // Loop through each child component
        do {
            // Increment the counter for the next iteration
            val nextItem = i + 1

            // Get the current child Chip component
            val chip = getChildAt(i) as Chip

            // Update the state of the current Chip component
            // Set whether the current Chip is checkable or not
            // Only the selected Chip is not checkable
            chip.isCheckable = chip.id != checkedChipId

            // Set whether the current Chip is checked or not
            // Only the selected Chip is checked
            chip.isChecked = chip.id == checkedChipId

            // Move to the next child component
            i = nextItem
        } while (nextItem < count)
    }
}

// Shows the soft keyboard for the specified view (e.g., EditText or another focusable widget)
fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT is a hint; the view normally needs focus for the keyboard to appear.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

// Starts a shake animation on the view
fun View.shake(duration: Long = 50, amplitude: Float = 10f, repeatCount: Int = 3) {
    // The view jumps to -amplitude and then swings. REVERSE with repeatCount 3 runs 4 passes: 4 x
    // 50 ms = 200 ms.
    val shakeAnimation = TranslateAnimation(-amplitude, amplitude, 0f, 0f).apply {
        this.duration = duration
        repeatMode = Animation.REVERSE
        this.repeatCount = repeatCount
        interpolator = AccelerateDecelerateInterpolator()
    }

    startAnimation(shakeAnimation)
}
