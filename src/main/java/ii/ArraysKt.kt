package ii

/** kotlin.collections.ArraysKt under its shrunk name: b0 = toList. */
object ArraysKt {
    fun <T> b0(elements: Array<out T>): List<T> = elements.toList()
}
