/*
 * Both functions hand the string to toSpanned and return its Spanned.
 */
package html

import android.text.Spanned
import app.utils.toSpanned

fun String.fromHtml(): Spanned = toSpanned()

@JvmName("fromHtmlOf")
fun fromHtml(html: String): Spanned = html.toSpanned()
