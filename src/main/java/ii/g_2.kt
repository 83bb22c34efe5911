package ii

typealias g_2<E> = kotlin.collections.AbstractMutableSet<E>
