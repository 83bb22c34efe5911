/*
 * Shows a save button that switches among five visual states, each with its own label view inside
 * an inflated layout, plus a progress spinner. The constructor reads styled attributes once to set
 * texts, colors, the success icon tint and the spinner tint, and keeps the text and background
 * colors so later states can restore them. Callers drive the button only through setState, which
 * hides every label, shows the one for the new state and, for most states, routes the swap through
 * animateFadeScale. SUCCESS schedules a delayed move to DISABLED through a shared Runnable, which
 * a move to a lower-ordinal state cancels.
 */
package com.calnovex.core.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import controls.R
import app.ui.binding.StatsLayoutBinding
import com.calnovex.ktx.android.animateFadeScale
import extensions.setVisible
import java.util.Locale

class SaveButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var binding: StatsLayoutBinding

    val attrs = attrs

    /**
     * Starts at DEFAULT, so a first setState(DEFAULT) returns early and changes nothing; the
     * layout's own visibility decides what shows until another state is set.
     */
    var currentState = ButtonState.DEFAULT
    private var label: String? = ""
    private var caption: String? = ""
    /**
     * Posted 1500 ms after SUCCESS; setState removes it only when the new state has a lower
     * ordinal than the current one.
     */
    private val disableCallback =
        Runnable { setState(ButtonState.DISABLED) }

    /**
     * Declaration order matters: setState compares ordinals (LOADING 0 through DISABLED 4) to
     * decide whether to cancel animations and the pending disable.
     */
    enum class ButtonState {
        LOADING,
        DEFAULT,
        SUCCESS,
        ERROR,
        DISABLED
    }
    /**
     * Kept from the attributes together with backgroundColor so DISABLED and DEFAULT can reapply
     * the text color and plain background after LOADING or SUCCESS replaced the background with a
     * drawable.
     */
    private var textColor = 0
    var progressBar: ProgressBar

    private var backgroundColor: Int = 0

    init {
        binding = StatsLayoutBinding.inflate(LayoutInflater.from(context), this)
        layoutTransition = LayoutTransition()
        progressBar = findViewById(R.id.progress)


        // Each attribute falls back to a default resource when absent; the array is recycled in
        // finally even if a lookup throws.
        val styledAttributes =
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.SaveButton, 0, 0);
        try {
            var layoutType = styledAttributes.getBoolean(R.styleable.SaveButton_layoutType, false)
            val shouldCapLabels = styledAttributes.getBoolean(R.styleable.SaveButton_capLabels, false)

            val labelColor = ContextCompat.getColor(
                context,
                styledAttributes.getResourceId(
                    R.styleable.SaveButton_labelColor,
                    R.color.primary
                )
            )
            label = styledAttributes.getString(R.styleable.SaveButton_label)

            // Upper-cases with the device default locale; a missing label stays null and null is
            // set as the text.
            if (shouldCapLabels)
                label = label?.uppercase(Locale.getDefault())

            binding.buttonDefault.text = label
            binding.buttonDisabled.text = label

            textColor = ContextCompat.getColor(context, styledAttributes.getResourceId(R.styleable.SaveButton_textColor,
                android.R.color.white))
            backgroundColor = ContextCompat.getColor(context, styledAttributes.getResourceId(R.styleable.SaveButton_backgroundColor,
                R.color.primary))

            binding.buttonDisabled.setTextColor(textColor)
            binding.buttonDefault.setTextColor(textColor)


            // The caption is the success-state text and is capped by the same flag as the label.
            caption = styledAttributes.getString(R.styleable.SaveButton_caption)

            if (shouldCapLabels)
                caption = caption?.uppercase(Locale.getDefault())

            binding.buttonSuccess.text = caption

            val selectedColor = styledAttributes.getResourceId(
                R.styleable.SaveButton_selectedColor,
                R.color.primary
            )
            binding.buttonSuccess.setTextColor(ContextCompat.getColor(context, selectedColor))
            // mutate() gives this drawable its own state, so the color filter does not tint other
            // uses of the same resource; with no drawable set, null is passed and the success
            // label has no start icon.
            val drawable = styledAttributes.getDrawable(R.styleable.SaveButton_selectedDrawable)

            drawable?.apply {
                mutate()?.setColorFilter(ContextCompat.getColor(context, selectedColor), PorterDuff.Mode.SRC_ATOP)
            }
            binding.buttonSuccess.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

            val color = ContextCompat.getColor(
                context,
                styledAttributes.getResourceId(
                    R.styleable.SaveButton_progressColor,
                    R.color.accent
                )
            )
            progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        } finally {
            styledAttributes.recycle();
        }

        // On API 23+ the ripple drawable is read but not applied
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val attrs = intArrayOf(android.R.attr.selectableItemBackground)
            val typedArray = context.theme.obtainStyledAttributes(attrs)
            try {
                val backgroundDrawable: Drawable? = typedArray.getDrawable(0)
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * The optional action runs after the state is stored and the view re-enabled but before any
     * label changes, so it already sees currentState equal to newState.
     */
    fun setState(newState: ButtonState, action: () -> Unit = {}) {

        // cancel pending transitions
        if (newState.ordinal < currentState.ordinal){
            clearAnimation()
            animate().cancel()
            removeCallbacks(disableCallback)
        }

        Log.e("State", newState.name)
        // Repeating the current state does nothing, and the action is not run.
        if (currentState == newState) return
        currentState = newState
        // Re-enabled for every state; only the DISABLED branch turns it off again, inside its
        // startAction.
        this.isEnabled = true

        action()

        when (currentState) {
            ButtonState.DISABLED -> {
                // Unlike the other animated branches, the labels are hidden inside startAction
                // rather than before the animation call.
                animateFadeScale(
                    targetAlpha = 1f,
                    targetScale = 0.1f,
                    duration = 150,
                    startAction = {
                        hideAllLabels()
                        progressBar.setVisible(false)
                        binding.buttonDisabled.setTextColor(textColor)
                        this@SaveButton.setBackgroundColor(backgroundColor)
                        this@SaveButton.isEnabled = false
                        showLabel(currentState)
                        animateFadeScale(0.1f, 0.5f, 150)
                    })
            }

            ButtonState.LOADING -> {
                hideAllLabels()
                animateFadeScale(
                    targetAlpha = 1f,
                    targetScale = 0f,
                    duration = 100,
                    startAction = {
                        this@SaveButton.background = (ContextCompat.getDrawable(context, R.drawable.border_white_solid))
                        progressBar.setVisible(true)
                        showLabel(currentState)
                        animateFadeScale()
                    }
                )
            }
            ButtonState.DEFAULT -> {
                hideAllLabels()
                animateFadeScale(0.5f, 1f, 150,
                    startAction = {
                        progressBar.setVisible(false)
                        binding.buttonDefault.setTextColor(textColor)
                        this@SaveButton.setBackgroundColor(backgroundColor)
                        showLabel(currentState)
                        binding.buttonDisabled.setVisible(false)
                    }
                )
            }
            ButtonState.SUCCESS -> {
                hideAllLabels()
                this@SaveButton.background =
                    ContextCompat.getDrawable(context, R.drawable.border_white_solid)
                progressBar.setVisible(false)
                showLabel(ButtonState.SUCCESS)
                binding.buttonSuccess.animateFadeScale(duration = 175, pivotX = 0.5f, pivotY = 0.5f)
                // The same Runnable object is posted each time, so removeCallbacks in setState can
                // find it; after 1500 ms it calls setState(DISABLED).
                postDelayed(disableCallback, 1500)
            }
            ButtonState.ERROR -> {
                hideAllLabels()
                progressBar.setVisible(false)
                showLabel(ButtonState.ERROR)
            }
        }
    }

    /**
     * Only makes the given state's view visible; every branch of setState runs hideAllLabels first
     * so exactly one label shows.
     */
    private fun showLabel(state: ButtonState) {
        when (state) {
            ButtonState.DEFAULT -> binding.buttonDefault.setVisible(true)
            ButtonState.DISABLED -> binding.buttonDisabled.setVisible(true)
            ButtonState.ERROR -> binding.buttonError.setVisible(true)
            ButtonState.LOADING -> binding.buttonLoading.setVisible(true)
            ButtonState.SUCCESS -> binding.buttonSuccess.setVisible(true)
        }
    }

    private fun hideAllLabels(){
        binding.buttonLoading.setVisible(false)
        binding.buttonDefault.setVisible(false)
        binding.buttonDisabled.setVisible(false)
        binding.buttonError.setVisible(false)
        binding.buttonSuccess.setVisible(false)
    }

}
