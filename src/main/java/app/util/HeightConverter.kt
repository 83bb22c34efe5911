package app.util

/**
 * Converts heights between centimeters, feet and inches. Feet-and-inches pairs are whole feet plus
 * the remaining inches, which keep their fraction.
 */
class HeightConverter {

    fun centimetersToFeetAndInches(centimeters: Int): Pair<Int, Float> =
        inchesToFeetAndInches(centimeters / CM_PER_INCH)

    fun feetToFeetAndInches(feet: Float): Pair<Int, Float> = inchesToFeetAndInches(feet * INCHES_PER_FOOT)

    fun inchesToFeetAndInches(inches: Int): Pair<Int, Float> = inchesToFeetAndInches(inches.toFloat())

    fun toFeetAndInches(inches: Int): Pair<Int, Float> = inchesToFeetAndInches(inches)

    fun toFeetAndInches(feet: Float): Pair<Int, Float> = feetToFeetAndInches(feet)

    /** A height in feet as centimeters, the unit the counter shows. */
    fun feetCounterValue(feet: Float): Float = feet * INCHES_PER_FOOT * CM_PER_INCH

    /** A height in inches as centimeters, the unit the counter shows. */
    fun inchesCounterValue(inches: Float): Float = inches * CM_PER_INCH

    fun feetAndInchesToCentimeters(feet: Int, inches: Int): Float =
        (feet * INCHES_PER_FOOT + inches) * CM_PER_INCH

    private fun inchesToFeetAndInches(inches: Float): Pair<Int, Float> {
        // toInt truncates, so feet are whole and the remainder stays below 12 inches for
        // non-negative input.
        val feet = (inches / INCHES_PER_FOOT).toInt()
        return Pair(feet, inches - feet * INCHES_PER_FOOT)
    }

    private companion object {
        const val CM_PER_INCH = 2.54f
        const val INCHES_PER_FOOT = 12
    }
}
