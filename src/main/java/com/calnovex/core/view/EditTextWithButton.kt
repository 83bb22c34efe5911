/*
 * An input row with a text field, an action button and a remaining-character counter, configured
 * from the EditTextWithButton attributes. Typing updates the counter and enables the button only
 * for non-blank text. Pressing the button, or the Go or Done key, passes the trimmed text to
 * onTextAddedListener and empties the field. maxLength is read once in init and used by both the
 * initial counter setup and the text watcher. Int.MAX_VALUE there means no limit and no counter
 * updates.
 */
package com.calnovex.core.view

import android.animation.LayoutTransition
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ButtonTextEditBinding
import res.R
import extensions.getColorCompat
import app.res.ids.getQuantityString
import extensions.hideKeyboard
import extensions.setMaxLength

class EditTextWithButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The first access, in init, inflates the layout and attaches it to this view.
     */
    val binding: ButtonTextEditBinding by lazy { ButtonTextEditBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Int.MAX_VALUE acts as "no limit": the field length and counter are left untouched.
     */
    private var maxLength = Int.MAX_VALUE
    var onTextAddedListener: OnTextAddedListener? = null

    init {
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
        // Fixes the height to the inputHeight dimension, truncated to whole pixels.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.inputHeight).toInt())

        context.theme.obtainStyledAttributes(attrs, R.styleable.EditTextWithButton, 0, 0).apply {
            getString(R.styleable.EditTextWithButton_hint)?.let { hint ->
                binding.textEt.hint = hint
            }
            // With a limit set, the counter starts by showing the full limit as remaining; for
            // example, a limit of 50 shows 50.
            maxLength = getInt(R.styleable.EditTextWithButton_maxLength, maxLength)
            if (maxLength < Int.MAX_VALUE) {
                binding.textEt.setMaxLength(maxLength)
                binding.characterTv.text = binding.characterTv.getQuantityString(
                    R.plurals.charactersRemaining,
                    maxLength
                )
            }
            recycle()
        }

        setupListeners()
    }

    /**
     * Whitespace-only text stays in the field and is not reported. Clearing with setText fires the
     * watcher, which resets the counter to maxLength and disables the button.
     */
    private fun submitText() {
        if (!binding.textEt.text.isNullOrBlank()) {
            onTextAddedListener?.onTextAdded(binding.textEt.text.toString().trim())
            binding.textEt.setText("")
        }
    }

    private fun setupListeners() {
        binding.apply {
            textEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // The label is the limit minus the current length, and the plural form is chosen
                // by it. With a limit of 50, 47 characters give 3 in accentColor. Reaching 50
                // gives 0, which switches to secondaryColor.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (maxLength < Int.MAX_VALUE) {
                        val label = maxLength - (s?.length ?: 0)
                        binding.characterTv.text = binding.characterTv.getQuantityString(
                            R.plurals.charactersRemaining,
                            label
                        )
                        binding.characterTv.setTextColor(
                            this@EditTextWithButton.getColorCompat(
                                if (label > 0)
                                    R.color.accentColor
                                else
                                    R.color.secondaryColor
                            )
                        )
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // The button is disabled for empty or whitespace-only text. Before the first
                    // edit, its state is whatever the layout sets.
                    s?.let { actionButton.isEnabled = !it.isBlank() }
                }
            })

            textEt.setOnEditorActionListener(this@EditTextWithButton::onEditorAction)
            actionButton.setOnClickListener(this@EditTextWithButton::onButtonClick)
        }
    }

    /**
     * Go and Done submit, hide the keyboard and are consumed. Any other action returns false and
     * gets the default handling.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO ||
            actionId == EditorInfo.IME_ACTION_DONE
        ) {
            submitText()
            binding.textEt.hideKeyboard()
            return true
        }
        return false
    }

    private fun onButtonClick(v: View) {
        submitText()
    }

    interface OnTextAddedListener {
        fun onTextAdded(text: String)
    }
}
