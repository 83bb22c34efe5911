/*
 * Joins elements with ", " and leaves no trailing separator; an empty collection gives an empty
 * string.
 */
package app.utils

fun <E> Collection<E>.joinWithCommas(): String =
    fold("") { acc, str -> "$acc$str, " }.removeSuffix(", ")
