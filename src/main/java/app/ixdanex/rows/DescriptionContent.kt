package app.ixdanex.rows

/** The care share card's description row, the text the care plan gives. */
data class DescriptionContent(val text: String) : CardContent()
