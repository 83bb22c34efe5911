/*
 * A selectable option tile: a vertical LinearLayout holding an inflated label and icon, whose
 * background is a state list of two bordered GradientDrawables switched by the view's selected
 * state. Each colour setter stores one colour and rebuilds the whole background, and setSelected
 * mirrors selection onto the label and icon and swaps the label font. Until a colour setter runs,
 * the background stays null, so no border shows.
 */
package app.ui.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import app.ui.binding.ItemLayoutBinding
import fonts.FontLoader
import app.res.ids.getAccentColor

class ToggleOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val inflaterLazy = lazy { LayoutInflater.from(context) }
    private val inflater get() = inflaterLazy.value

    private val binding = ItemLayoutBinding.inflate(inflater, this)

    /**
     * These three hold colour resource ids, which are resolved through ContextCompat when the
     * background is built; defaultStrokeColor already holds a resolved colour value.
     */
    private var unselectedStrokeColor: Int = android.R.color.transparent
    private var unselectedBgColor: Int = android.R.color.transparent
    private var selectedBgColor: Int = android.R.color.transparent
    private var defaultStrokeColor: Int = context.getAccentColor()

    private fun createRoundedDrawable(
        @ColorInt strokeColor: Int,
        @ColorRes color: Int
    ): Drawable {
        val drawable = GradientDrawable()
        // The stroke width dimension is truncated to whole pixels, so 1.5 becomes 1.
        drawable.setStroke(
            context.resources.getDimension(DimenRes.strokeWidth).toInt(),
            strokeColor
        )
        drawable.mutate()
        drawable.setColor(ContextCompat.getColor(context, color))
        return drawable
    }

    private fun getMyDrawable(): Drawable {
        val states = StateListDrawable()
        states.addState(
            intArrayOf(-android.R.attr.state_selected),
            createRoundedDrawable(ContextCompat.getColor(context, unselectedStrokeColor), unselectedBgColor)
        )
        states.addState(
            intArrayOf(android.R.attr.state_selected),
            createRoundedDrawable(defaultStrokeColor, selectedBgColor)
        )
        return states
    }

    fun setUnselectedStrokeColor(@ColorRes color: Int) {
        unselectedStrokeColor = color
        background = getMyDrawable()
        this.invalidate()
    }

    fun setUnSelectedBgColor(@ColorRes color: Int) {
        unselectedBgColor = color
        background = getMyDrawable()
        invalidate()
    }

    fun setSelectedBgColor(@ColorRes color: Int) {
        selectedBgColor = color
        background = getMyDrawable()
        invalidate()
    }

    /**
     * The text is trimmed, so a label made only of spaces reads back as empty.
     */
    fun getText(): String = binding.label.text.toString().trim()

    fun setText(text: String?) {
        binding.label.text = text ?: ""
    }

    fun setImageUrl(url: String) {
        // Queued with post, so the Glide load starts on the UI thread after the current work
        // instead of inside this call.
        post {
            Glide.with(this.context)
                .load(url)
                .into(binding.icon)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.label.isSelected = selected
        binding.icon.isSelected = selected
        binding.label.typeface = FontLoader.getFont(
            context,
            if (selected) FontRes.selectedFont else FontRes.defaultFont
        )
    }

    /**
     * Declared after binding, because setting isSelected here runs the override above, which
     * touches binding.
     */
    init {
        isSelected = false
        orientation = VERTICAL
        background = null
    }
}
