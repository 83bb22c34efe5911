package formatting

import java.text.DecimalFormat

/** At most one decimal: 12.0 gives "12", 12.34 gives "12.3". */
fun formatValue(value: Float): String = DecimalFormat("0.#").format(value)

/** This amount in grams of a food with [per100] per 100 g: 150 g at 20 per 100 g gives 30. */
fun Float.scale(per100: Float): Float = this * per100 / 100
