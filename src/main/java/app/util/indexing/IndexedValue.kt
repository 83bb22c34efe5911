/*
 * Immutable pair of an element and its zero-based position.
 */
package app.util.indexing

data class IndexedValue<out T>(val index: Int, val value: T)
