package app.resolvers

import storage.StorageManager

/**
 * The resolvers are kept as given; creating the holder also asks storageManager for a cache.
 */
class SamResolverHolder(storageManager: StorageManager, samWithReceiverResolvers: Iterable<Any>) : SamResolver {
    private val samWithReceiverResolvers: Iterable<Any> = samWithReceiverResolvers

    init {
        storageManager.createCache()
    }
}
