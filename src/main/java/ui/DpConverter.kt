package ui

import kotlin.math.roundToInt

/**
 * Whole-number display of measured amounts: 239.6 gives "240".
 */
object DpConverter {
    /**
     * Ties round up (2.5 gives "3", -2.5 gives "-2"); NaN throws.
     */
    fun round(value: Float): String = value.roundToInt().toString()
}
