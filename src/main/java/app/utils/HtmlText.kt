/*
 * Helpers that title-case strings and parse HTML into Spanned text.
 */
package app.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.util.Locale

fun String.capitalizeFirst(): String =
    if (isNotEmpty()) (if (this[0].isLowerCase()) this[0].titlecase() else this[0].toString()) + substring(1) else this

/**
 * Lowercases and capitalizes each delimiter-separated word, then capitalizes the first letter
 * after each newline; for example "aB\ncD" becomes "Ab\nCd".
 */
fun String.formatTitleCase(delimiter: String = " ") =
    split(delimiter).joinToString(delimiter) {
        it.lowercase(Locale.getDefault()).capitalizeFirst()
    }.split("\n").joinToString("\n") {
        it.capitalizeFirst()
    }

fun String.toSpanned(): Spanned = HtmlCompat.fromHtml(this, 0)
