package com.calnovex.utils

import android.widget.EditText
import extensions.showKeyboardWithDelay as showKeyboardAfter

/** Focuses [editText] and shows the keyboard after [delay] ms, for callers that pass the field. */
fun showKeyboardWithDelay(editText: EditText, delay: Long) = editText.showKeyboardAfter(delay)
