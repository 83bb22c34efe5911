package strings

/** The text in bold, as HTML. */
fun String.wrapWithStrong() = "<strong>$this</strong>"
