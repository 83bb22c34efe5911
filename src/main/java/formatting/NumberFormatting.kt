package formatting

/** The number with at most one decimal, without a trailing ".0": 12.0 gives "12", 12.46 gives "12.5". */
fun formatValue(value: Float): String {
    val rounded = Math.round(value * 10) / 10f
    return if (rounded % 1f == 0f) rounded.toInt().toString() else rounded.toString()
}

/** This amount in grams of a value given per 100 g. */
fun Float.scale(valuePer100G: Float): Float? = this * valuePer100G / 100f
