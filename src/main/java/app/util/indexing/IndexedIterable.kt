/*
 * Each iterator() call wraps a fresh source iterator, numbering elements from zero.
 */
package app.util.indexing

class IndexedIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
