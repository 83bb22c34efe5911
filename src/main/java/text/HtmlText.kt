package text

import android.text.Spanned
import app.utils.joinWithCommas
import app.utils.toSpanned

/** Text given as HTML (bold, links, entities), made displayable. */
object HtmlText {
    /**
     * All three do the same conversion and differ only in name.
     */
    fun fromHtml(html: String): Spanned = html.toSpanned()
    fun parse(html: String): Spanned = html.toSpanned()
    fun format(html: String): Spanned = html.toSpanned()
}

fun String.fromHtml(): Spanned = toSpanned()

/**
 * The extension String.fromHtml compiles to the same static fromHtml(String), so this one needs
 * its own JVM name to avoid a clash.
 */
@JvmName("fromHtmlOf")
fun fromHtml(html: String): Spanned = html.toSpanned()

fun String.toHtmlText(): Spanned = toSpanned()
fun String.handleHtml(): Spanned = toSpanned()
fun String.parseHtml(): Spanned = toSpanned()

/** The HTML's text without its markup. */
fun toPlainText(html: String): String? = html.toSpanned().toString()

/** "a, b, c". */
fun Collection<String>.join(): String = joinWithCommas()
fun Collection<String>.joinText(): String = joinWithCommas()

fun CharSequence.trimmed(): CharSequence = trim()

/** The text with [unit] taken out. */
fun String.withoutUnit(unit: String): String = replace(unit, "").trim()
