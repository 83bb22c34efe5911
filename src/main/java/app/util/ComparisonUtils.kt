package app.util

/** Compares two values of one comparable type; a null value sorts first. */
object ComparisonUtils {
    /**
     * Two nulls give 0; a null against a value gives a negative result.
     */
    fun <T : Comparable<*>> compare(first: T?, second: T?): Int = compareValues(first, second)
}
