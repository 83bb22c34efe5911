package ii

/** kotlin.collections.CollectionsKt under its shrunk name: F0 = toMutableList, Q = filterNotNull. */
object p_2 {
    fun <T> F0(elements: Iterable<T>): MutableList<T> = elements.toMutableList()
    fun <T : Any> Q(elements: Iterable<T?>): List<T> = elements.filterNotNull()
}

typealias CollectionsKt = p_2

fun <T> Iterable<T>.F0(): MutableList<T> = toMutableList()
