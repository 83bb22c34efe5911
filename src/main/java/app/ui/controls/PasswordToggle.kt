/*
 * Turns a TextInputLayout's end icon into a text label for its password toggle, showing the
 * uppercased hide string in the checked state and the show string otherwise.
 */
package app.ui.controls

import android.text.Editable
import android.text.TextWatcher
import android.graphics.drawable.StateListDrawable
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

fun TextInputLayout.attachPasswordToggle(action: () -> Unit) {
    endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
    // Both icons are cleared, so nothing shows at the end until the field has text.
    endIconDrawable = null
    errorIconDrawable = null
    val drawable = StateListDrawable()
    drawable.addState(intArrayOf(android.R.attr.state_checked),
        context?.let {
            TextIconDrawable(
                it,
                context.getString(R.string.hide).uppercase(Locale.getDefault())
            )
        })
    drawable.addState(intArrayOf(-android.R.attr.state_checked),
        context?.let {
            TextIconDrawable(
                it,
                context.getString(R.string.show).uppercase(Locale.getDefault())
            )
        })

    editText?.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // Each edit that leaves non-blank text calls action and shows the label, while blank
            // or whitespace-only text removes the icon.
            endIconDrawable = if (s?.isNotBlank() == true) {
                action()
                drawable
            } else {
                null
            }
        }
    })
}
