@file:Suppress("INVISIBLE_REFERENCE")

package app.util.indexing

class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // Post-increment: the first element gets 0 and the counter stays one ahead.
        val current = index++
        // a negative index means the counter wrapped past Int.MAX_VALUE
        if (current < 0) throwIndexOverflow()
        return IndexedValue(current, iterator.next())
    }
}
