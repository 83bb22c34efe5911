/*
 * Routes the mutable set's contains and remove through two abstract map-entry checks, so
 * subclasses define membership and removal by matching entries.
 */
package app.collections.entry

import kotlin.collections.AbstractMutableSet

internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean
    fun containsElement(element: E): Boolean = matchesEntry(element)
    abstract fun removeEntry(entry: Map.Entry<K, V>): Boolean
    final override fun contains(element: E): Boolean = containsElement(element)
    final override fun remove(element: E): Boolean = removeEntry(element)
}
