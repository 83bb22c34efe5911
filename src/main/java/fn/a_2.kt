package fn

/** Koin's KoinPlatformTools under its shrunk name: f = synchronized. */
object a_2 {
    fun <R> f(lock: Any, block: () -> R): R = synchronized(lock, block)
}
