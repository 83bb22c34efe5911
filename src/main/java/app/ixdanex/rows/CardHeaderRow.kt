/*
 * Holds a card header's title, text color and icon values; the arrow is off by default.
 */
package app.ixdanex.rows

data class CardHeaderRow(
    val title: Int,
    val textColor: Int,
    val icon: Int,
    val showArrow: Boolean = false
) : CardContent()
