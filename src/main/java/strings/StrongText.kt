package strings

/** "A & B" gives "<strong>A & B</strong>", for HTML display. */
fun String.wrapWithStrong(): String = "<strong>$this</strong>"
