/*
 * Extensions that constrain, focus and react to an EditText: input filters for decimal format and
 * length, showing and hiding the keyboard, and an editor-action callback.
 */
package app.res.ids

import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.util.regex.Pattern

fun EditText.setDecimalDigitsFilter(decimalDigits:Int){
        val regex = Pattern.compile("^[0-9]*([.][0-9]{0,$decimalDigits})?$")

        // Builds the text as it would read after the edit, then returns "" to drop the change or
        // null to accept it; e.g. with 2 digits, typing 5 after "1.23" gives "1.235", which is
        // rejected.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            val result = StringBuilder(dest)
            result.replace(dstart, dend, source.subSequence(start, end).toString())

            // If the result doesn't match the regex, reject the input
            return@InputFilter if (!regex.matcher(result.toString()).matches()) "" else null
        }

        // plus appends and keeps existing filters, whereas setMaxLength replaces every filter with
        // its single length filter.
        filters = filters.plus(filter)
    }


fun EditText.hideKeyboard(){
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}


fun EditText.setOnEditorActionCallback(actionId:Int , action : () -> Unit){
    setOnEditorActionListener { _, id, _ ->
        if (id == actionId) {

            action()
            return@setOnEditorActionListener true
        }
        false
    }
}

fun EditText.setMaxLength(length: Int) {
    val filters = arrayOfNulls<InputFilter>(1)
    filters[0] = InputFilter.LengthFilter(length)
    setFilters(filters as Array<out InputFilter>)
}

fun EditText.showKeyboardWithDelay(delay :Long =200) {
    postDelayed({
        requestFocus()
        showKeyboard()
    }, delay) // Custom delay, default is 200ms
}
