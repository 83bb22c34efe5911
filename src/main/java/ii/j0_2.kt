package ii

/** kotlin.collections.MapsKt under its shrunk name: g = toSortedMap. */
object j0_2 {
    fun <K : Comparable<K>, V> g(map: Map<out K, V>) = map.toSortedMap()
}
