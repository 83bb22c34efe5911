package app.ixdanex.rows

/** Section header row of the care share card: its background colour, text and icon resources. */
data class HeaderCardData(val colorRes: Int, val textRes: Int, val iconRes: Int) : CardContent()
