package com.calnovex.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * @param context The context used to access system services.
 * @param attrs   Attributes for the style of the [EditText].
 */
class EditTextWithBackEvent(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    var keyboardDismissedListener: OnKeyboardDismissedListener? = null

    /**
     * Back arrives here before the IME closes. The listener fires for both key down and key up,
     * and super still handles the key.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            keyboardDismissedListener?.onKeyboardDismissed()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun interface OnKeyboardDismissedListener {
        fun onKeyboardDismissed()
    }
}
