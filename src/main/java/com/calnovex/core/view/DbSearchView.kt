/*
 * A horizontal search bar that shows a text field with a clear button and a cancel action, styles
 * itself from the DbSearchView XML attributes at construction, and reports user actions through
 * optional listener fields. The view registers itself as the field's TextWatcher and focus
 * listener. Typing toggles the clear button and forwards the text, while focus decides whether the
 * cancel action shows. The cancelVisible flag is shared state: setCancelVisible records it, and
 * onFocusChange reads it on every focus change. Any listener left null is skipped.
 */
package com.calnovex.core.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.binding.TextImageEditBinding
import res.R
import app.res.ids.getStringRes
import extensions.hideKeyboard
import extensions.setVisible

class DbSearchView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), TextWatcher,
    View.OnFocusChangeListener {

    /**
     * Inflating with this as the parent attaches the layout's views as children of this
     * LinearLayout. This property is declared above the init block, so its initializer runs first
     * and the views exist when init wires listeners to them.
     */
    private val binding: TextImageEditBinding = TextImageEditBinding
        .inflate(LayoutInflater.from(context), this)
    /**
     * Whether the cancel action may show. The cancelEnabled attribute sets it through
     * setCancelVisible, and onFocusChange reads it on each focus change.
     */
    private var cancelVisible = false
    var onTextChangeListener: OnTextChangeListener? = null
    var onTextClearedListener: OnTextClearedListener? = null
    var onCancelListener: OnCancelListener? = null
    var focusChangeListener: View.OnFocusChangeListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The View parameter of both click handlers is only there to fit the click-listener
        // signature and is not read.
        binding.clear.setOnClickListener(::onClearClicked)
        binding.cancelAction.setOnClickListener(::onCancelClicked)
        binding.editText.addTextChangedListener(this)
        binding.editText.onFocusChangeListener = this
        applyAttributes()
    }

    private fun createBackground(
        @ColorRes backgroundColor: Int,
        cornerRadius: Int
    ): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(ContextCompat.getColor(context, backgroundColor))
        setCornerRadius(cornerRadius.toFloat())
    }

    /**
     * Clearing fires afterTextChanged first, which hides the clear button and reports the empty
     * text to onTextChangeListener. Only after that does onTextCleared run.
     */
    private fun onClearClicked(v: View) {
        binding.editText.text.clear()
        onTextClearedListener?.onTextCleared()
    }

    /**
     * Turning off focusability makes the field give up focus, so onFocusChange hides the cancel
     * action. Re-enabling touch-mode focus lets a later tap focus the field again.
     */
    private fun onCancelClicked(v: View) {
        binding.editText.hideKeyboard()
        binding.editText.text.clear()
        binding.editText.isFocusable = false
        binding.editText.isFocusableInTouchMode = true
        onCancelListener?.onCancel()
    }

    /**
     * Each missing attribute falls back to a default: the defaultBackground color, white text,
     * cancel hidden, corner radius 0, and the layout's own hint. The finally block recycles the
     * TypedArray even if a lookup throws. The background goes on binding.container, not on this
     * view as in setbgColor.
     */
    private fun applyAttributes() {
        context.theme.obtainStyledAttributes(attrs, R.styleable.DbSearchView, 0, 0).apply {
            try {
                @ColorRes
                val backgroundColor = getResourceId(
                    R.styleable.DbSearchView_backgroundColor,
                    R.color.defaultBackground
                )

                @ColorRes
                val textColor = getResourceId(R.styleable.DbSearchView_textColor, android.R.color.white)
                binding.editText.setTextColor(ContextCompat.getColor(context, textColor))

                val visible = getBoolean(R.styleable.DbSearchView_cancelEnabled, false)
                setCancelVisible(visible)

                // Converts the dimension to whole pixels; for example, 8dp at density 2 gives 16.
                val cornerRadius = getDimensionPixelSize(R.styleable.DbSearchView_cornerRadius, 0)
                binding.container
                    .background = createBackground(backgroundColor, cornerRadius)

                val hint = getString(R.styleable.DbSearchView_hint)
                if (hint != null)
                    binding.editText.hint = hint
            } finally {
                recycle()
            }
        }
        binding.editText.setOnEditorActionListener(this::onEditorAction)
    }

    /**
     * Done and Search only hide the keyboard, and returning true consumes them. Every other action
     * returns false and falls through to the default handling.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            actionId == EditorInfo.IME_ACTION_SEARCH
        ) {
            binding.editText.hideKeyboard()
            return true
        }
        return false
    }

    override fun afterTextChanged(s: Editable?) {
        // Empty or whitespace-only text hides the clear button; for example, "  " keeps it hidden.
        binding.clear.setVisible(s.isNullOrBlank().not())
        onTextChangeListener?.onTextChange(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


    /**
     * Applies the visibility at once, whatever the current focus. The next focus change reapplies
     * the focus rule.
     */
    fun setCancelVisible(visible: Boolean) {
        cancelVisible = visible
        binding.cancelAction.setVisible(cancelVisible)
    }

    /**
     * Takes a color resource id, resolved through ContextCompat, not an ARGB value.
     */
    fun setTextColor(color: Int) {
        binding.editText.setTextColor(ContextCompat.getColor(context, color))
    }
    /**
     * The color is a resource id. The rounded background, with a fixed corner radius of 4 pixels,
     * goes on this view itself, separate from the container background set by applyAttributes.
     */
    fun setbgColor(color: Int){
        this.background = createBackground(color, 4)
    }

    /**
     * Takes a string resource id, not literal text.
     */
    fun setHint(hint: Int) {
        binding.editText.hint = getStringRes(hint)
    }

    /**
     * Forwards the event to the external listener first. The cancel action then shows only when
     * the field is focused and cancelVisible is true, so losing focus always hides it.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        focusChangeListener?.onFocusChange(v, hasFocus)
        binding.cancelAction.setVisible(if(hasFocus) cancelVisible else false)
    }

    interface OnCancelListener {
        fun onCancel()
    }

    interface OnTextChangeListener {
        fun onTextChange(s: CharSequence?)
    }

    interface OnTextClearedListener {
        fun onTextCleared()
    }
}
