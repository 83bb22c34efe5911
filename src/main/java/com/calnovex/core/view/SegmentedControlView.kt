/*
 * Builds a two-choice toggle from an inflated layout in which thirdOption and secondOption are the
 * checkable choices and firstOption is a highlight that slides under whichever one is checked.
 * Attributes set the option texts, stroke color, fonts and text colors at construction, and may
 * preselect thirdOption. Check listeners keep the two choices mutually exclusive, swap fonts, move
 * the highlight after layout and report the checked view id to an optional listener. reset
 * detaches those listeners, clears both choices and the highlight, then binds them again; toggle,
 * setSelection, checkedId and selection read or drive the same two checked flags.
 */
package com.calnovex.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import controls.R
import app.ui.controls.SegmentedOptions
import app.ui.binding.OptionsLayoutBinding
import extensions.dpToPx
import extensions.getColorCompat
import fonts.FontLoader

class SegmentedControlView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var binding: OptionsLayoutBinding
    private var onCheckChangedListener: OnCheckChangedListener? = null

    fun interface OnCheckChangedListener {
        fun onCheckChanged(id: Int)
    }

    fun getOnCheckChangedListener(): OnCheckChangedListener? {
        return onCheckChangedListener
    }

    fun setOnCheckChangedListener(onCheckChangedListener: OnCheckChangedListener?) {
        this@SegmentedControlView.onCheckChangedListener = onCheckChangedListener
    }

    @ColorRes
    private var strokeColor: Int = 0

    @FontRes
    private var uncheckedFont: Int = 0

    @FontRes
    private var checkedFont: Int = 0
    /**
     * True until the highlight has been placed once, so the first right-side placement jumps
     * instead of animating; a default selection clears it because the highlight already rests at
     * translation 0 on the left.
     */
    private var firstLayout = true

    /**
     * Created on first use with the stroke color read at that moment, so it must not be touched
     * before init reads strokeColor; mutate() keeps setColor from changing other users of the same
     * drawable resource.
     */
    private val leftDrawable: GradientDrawable by lazy {
        (ContextCompat.getDrawable(context, R.drawable.left_drawable)?.mutate() as GradientDrawable).apply {
            setColor(ContextCompat.getColor(context, strokeColor))
        } as GradientDrawable
    }

    private val rightDrawable: GradientDrawable by lazy {
        (ContextCompat.getDrawable(context, R.drawable.right_drawable)?.mutate() as GradientDrawable).apply {
            setColor(ContextCompat.getColor(context, strokeColor))
        } as GradientDrawable
    }


    init {

        binding = OptionsLayoutBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        // option1Text goes to thirdOption and option2Text to secondOption, the same mapping
        // setOptions uses; empty or missing texts keep the layout's own text.
        val typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SegmentedControlView, 0, 0)

        try {
            val option1Text: CharSequence? = typedArray.getString(R.styleable.SegmentedControlView_option1Text)
            if (!option1Text.isNullOrEmpty()) binding.thirdOption.text = option1Text
            val option2Text: CharSequence? = typedArray.getString(R.styleable.SegmentedControlView_option2Text)
            if (!option2Text.isNullOrEmpty()) binding.secondOption.text = option2Text
            strokeColor = typedArray.getResourceId(R.styleable.SegmentedControlView_strokeColor, R.color.outline)
            checkedFont = typedArray.getResourceId(R.styleable.SegmentedControlView_checkedFont, R.font.montserratmedium)
            uncheckedFont = typedArray.getResourceId(R.styleable.SegmentedControlView_uncheckedFont, R.font.montserratsemibold)
            val checkedColor = typedArray.getResourceId(R.styleable.SegmentedControlView_checkedColor, R.color.accent)
            val uncheckedColor = typedArray.getResourceId(R.styleable.SegmentedControlView_uncheckedColor, R.color.text_secondary)
            // Defaults to true, so without the attribute the left choice starts checked.
            val defaultSelectedValue = typedArray.getBoolean(R.styleable.SegmentedControlView_defaultSelected, true)


            val colorStateList = createTextColors(checkedColor, uncheckedColor)

            binding.thirdOption.setTextColor(colorStateList)
            binding.secondOption.setTextColor(colorStateList)

            binding.root.background = (ContextCompat.getDrawable(context, R.drawable.border_all) as GradientDrawable)
                .apply {
                    setStroke(1.dpToPx(), this@SegmentedControlView.getColorCompat(strokeColor))
                }


            (binding.root.background as GradientDrawable)
                .apply {
                    setStroke(1.dpToPx(), this@SegmentedControlView.getColorCompat(strokeColor))
                }

            binding.fourthOption.setBackgroundColor(getColorCompat(strokeColor))

            // This runs before bindListeners, so the initial check neither calls
            // onCheckChangedListener nor loads the checked font.
            if (defaultSelectedValue) {
                binding.thirdOption.isChecked = true
                binding.firstOption.background = this.leftDrawable
                firstLayout = false
            }

            bindListeners()
        } finally {
            typedArray.recycle()
        }
    }


    private fun bindListeners() {
        // Unchecking the other option first fires that option's own listener with false, which
        // gives it the unchecked font, before this option takes the checked font.
        binding.thirdOption.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked && binding.secondOption.isChecked)
                binding.secondOption.isChecked = false

            binding.thirdOption.apply {

                if (isChecked) {

                    typeface = FontLoader.load(this@SegmentedControlView.context, checkedFont)

                    // Posted so the highlight moves after pending layout; it slides back to
                    // translation 0 over 150 ms.
                    binding.firstOption.post {
                        binding.firstOption.background = this@SegmentedControlView.leftDrawable
                        binding.firstOption.animate()
                            .translationX(0f)
                            .setDuration(150)
                            .start()
                    }
                    // Reports the view id rather than an index, the same values checkedId returns.
                    onCheckChangedListener?.onCheckChanged(R.id.third_option)
                } else {

                    typeface = FontLoader.load(this@SegmentedControlView.context, uncheckedFont)
                }
            }
        }
        binding.secondOption.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && binding.thirdOption.isChecked)
                binding.thirdOption.isChecked = false


            binding.secondOption.apply {

                if (isChecked) {
                    typeface = FontLoader.load(
                        this@SegmentedControlView.context,
                        checkedFont
                    )
                    binding.firstOption.post {
                        binding.firstOption.background = this@SegmentedControlView.rightDrawable
                        // The highlight shifts by its own measured width plus 1dp; for example 120
                        // px wide with 1.dpToPx() returning 3 gives 123 px.
                        val translation = binding.firstOption.measuredWidth + 1.dpToPx()
                        // After a reset, or with no default selection, the first move to the right
                        // is set directly without animation and the flag is cleared.
                        if (!firstLayout)
                            binding.firstOption.animate()
                                .translationX(translation.toFloat())
                                .setDuration(150)
                                .start()
                        else {
                            binding.firstOption.translationX = translation.toFloat()
                            firstLayout = false
                        }
                    }
                    onCheckChangedListener?.onCheckChanged(R.id.second_option)
                } else {
                    typeface = FontLoader.load(this@SegmentedControlView.context, uncheckedFont)
                }
            }
        }
    }

    /**
     * Both arguments are color resource ids resolved here; ColorStateList returns the color of the
     * first spec that matches, so the unchecked spec (-state_checked) comes before the checked
     * one.
     */
    private fun createTextColors(@ColorRes checkedColor: Int, @ColorRes uncheckedColor: Int): ColorStateList {
        val states =
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))

        val colors = intArrayOf(
            ContextCompat.getColor(context, uncheckedColor),
            ContextCompat.getColor(context, checkedColor)
        )

        return ColorStateList(states, colors)
    }

    /**
     * Listeners are detached first so clearing both options fires no callbacks, fonts or highlight
     * moves; the highlight becomes transparent at translation 0, and firstLayout is set so the
     * next move to the right jumps into place.
     */
    fun reset() {

        // TODO: Resets, but does not restore
        binding.thirdOption.setOnCheckedChangeListener(null)
        binding.secondOption.setOnCheckedChangeListener(null)
        binding.thirdOption.isChecked = false
        binding.secondOption.isChecked = false
        binding.secondOption.typeface = FontLoader.load(this@SegmentedControlView.context, uncheckedFont)
        binding.thirdOption.typeface = FontLoader.load(this@SegmentedControlView.context, uncheckedFont)

        firstLayout = true
        binding.firstOption.translationX = 0f
        binding.firstOption.background = ColorDrawable(android.graphics.Color.TRANSPARENT)
        bindListeners()
    }

    /**
     * Does nothing when neither option is checked, for example right after reset.
     */
    fun toggle() {
        when {
            binding.thirdOption.isChecked -> binding.secondOption.isChecked = true
            binding.secondOption.isChecked -> binding.thirdOption.isChecked = true
        }
    }

    /**
     * -1 when neither option is checked.
     */
    val checkedId: Int
        get() {
            return when {
                binding.thirdOption.isChecked -> R.id.third_option
                binding.secondOption.isChecked -> R.id.second_option
                else -> -1
            }
        }

    val selection: String
        get() = when {
            binding.thirdOption.isChecked -> binding.thirdOption.text.toString()
            binding.secondOption.isChecked -> binding.secondOption.text.toString()
            else -> ""
        }

    /**
     * Checking an option that is already checked does not fire its listener, so repeating the
     * current selection reports nothing.
     */
    fun setSelection(leftTrue: Boolean) {
        if (leftTrue)
            binding.thirdOption.isChecked = true
        else
            binding.secondOption.isChecked = true
    }

    /**
     * Only the texts change; checked state, fonts and the highlight stay as they are.
     */
    fun setOptions(segmentedOptions: SegmentedOptions) {
        binding.thirdOption.text = segmentedOptions.option1
        binding.secondOption.text = segmentedOptions.option2
    }

}
