/*
 * A vertical LinearLayout switches between a button and an edit field with a remaining-character
 * counter, driven by its selected state. Selecting it shows the field and keyboard; submitText
 * hands the text to the TextAddedListener, clears the field and deselects, which hides the field
 * again. Text is submitted on the keyboard's Done action or when the keyboard is dismissed via the
 * edit text's listener. setActivatedBgColor and setBackgroundRadius rebuild the field's rounded
 * background from the shared fillColor, strokeColor and cornerRadius fields.
 */
package com.calnovex.core.view

import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.ui.binding.BackEventEditBinding
import drawable.RoundedBackgroundBuilder
import extensions.dpToPx
import extensions.hideKeyboard
import extensions.resolveColor
import extensions.resolveThemeColor
import extensions.setMaxLength
import extensions.setVisible
import extensions.showKeyboardWithDelay
import res.AttrRes
import res.PluralRes
import app.ui.controls.StyleableRes

class OtherOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val inflater by lazy { LayoutInflater.from(context) }
    private val binding: BackEventEditBinding = BackEventEditBinding.inflate(inflater, this)
    /**
     * Used both as the input length limit and as the base of the remaining-character count.
     */
    private val maxCharacters: Int = 100
    private var fillColor: Int = context.resolveThemeColor(AttrRes.fillColor)
    private var strokeColor: Int = context.resolveThemeColor(AttrRes.strokeColor)
    /**
     * Stays 0 until setBackgroundRadius runs; setActivatedBgColor builds its background with
     * whatever value it holds.
     */
    private var cornerRadius: Int = 0
    private var textAddedListener: TextAddedListener? = null
    val text: String
        get() {
            return binding.editText.text.toString()
        }

    init {
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, StyleableRes.OtherOptionView, 0, 0)

        // 8dp converted to pixels, used when minHeight is not set in XML.
        val defaultHeight = dpToPx(8)
        val minHeight = typedArray.getDimensionPixelSize(StyleableRes.OtherOptionView_minHeight, defaultHeight)

        // This class's own setMinHeight, which sizes the edit field and the button rather than
        // this layout.
        setMinHeight(minHeight)

        binding.apply {
            editText.imeOptions = EditorInfo.IME_ACTION_DONE
            editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
            // Dismissing the keyboard submits the current text, the same as pressing Done.
            editText.keyboardDismissedListener = EditTextWithBackEvent.OnKeyboardDismissedListener { submitText() }

            editText.setMaxLength(maxCharacters)
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Example: 37 typed characters give 100 - 37 = 63 remaining; the length filter
                    // keeps this from going below 0 for typed input.
                    val remaining = maxCharacters - (s?.length ?: 0)

                    setCharacterCount(remaining)
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            // Returning true consumes the Done action; other actions fall through to default
            // handling.
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitText()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }

        // Starts the counter at the full 100 before anything is typed.
        setCharacterCount(maxCharacters)
    }

    /**
     * The plural form is chosen by count, then String.format inserts the number, so 1 and 63 can
     * use different wording.
     */
    private fun setCharacterCount(count: Int) {
        val textToFormat: CharSequence? = resources.getQuantityText(
            PluralRes.characterCount,
            count
        )
        val characterCount = String.format(textToFormat.toString(), count)
        binding.characterCountTv.text = characterCount
    }

    /**
     * Submits even empty text. Clearing the field fires onTextChanged, resetting the counter to
     * 100, and deselecting hides the field and keyboard through setSelected.
     */
    fun submitText() {
        textAddedListener?.onTextAdded(text)
        binding.editText.setText("")
        isSelected = false
    }

    fun getTextAddedListener(): TextAddedListener? = textAddedListener

    /**
     * Only the fill changes; the stroke colour, 2dp width and current cornerRadius are reused.
     */
    fun setActivatedBgColor(@ColorRes id: Int) {
        fillColor = resolveColor(id)
        val drawable = RoundedBackgroundBuilder(
            cornerRadius,
            strokeWidth = dpToPx(2),
            strokeColor = ColorStateList.valueOf(strokeColor),
            fillColor = ColorStateList.valueOf(fillColor)
        ).build()
        binding.editText.background = drawable
    }

    fun setBackgroundRadius(radius: Int) {
        cornerRadius = radius

        // Rounds the button to the same radius as the rebuilt edit field background.
        binding.otherBtn.cornerRadius = radius

        val drawable = RoundedBackgroundBuilder(
            radius,
            strokeWidth = dpToPx(2),
            strokeColor = ColorStateList.valueOf(strokeColor),
            fillColor = ColorStateList.valueOf(fillColor)
        ).build()
        binding.editText.background = drawable
    }

    fun setIconDrawable(@DrawableRes iconDrawable: Int) {
        binding.otherBtn.setIconResource(iconDrawable)
    }

    fun setIconGravity(iconGravity: Int) {
        binding.otherBtn.iconGravity = iconGravity
    }

    fun setMinHeight(value: Int) {
        binding.editText.minHeight = value
        // Replaces the button's layout params with full-width FrameLayout params of the given
        // height.
        binding.otherBtn.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            value
        )
    }

    /**
     * Selected shows the field and counter, hides the button and opens the keyboard at once;
     * deselected does the reverse and hides the keyboard.
     */
    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        binding.otherBtn.setVisible(!isSelected)
        binding.editText.setVisible(isSelected)
        binding.characterCountTv.setVisible(isSelected)

        if (isSelected) {
            binding.editText.showKeyboardWithDelay(0L)
        } else {
            binding.editText.hideKeyboard()
        }
    }

    fun setTextAddedListener(listener: TextAddedListener?) {
        textAddedListener = listener
    }

    /**
     * Applied to both views so the text sits the same way in either state.
     */
    fun setTextGravity(gravity: Int) {
        binding.editText.gravity = gravity
        binding.otherBtn.gravity = gravity
    }

    fun interface TextAddedListener {
        fun onTextAdded(text: String)
    }
}
