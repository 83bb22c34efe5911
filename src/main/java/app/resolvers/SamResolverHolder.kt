/*
 * Implements the reflection library's SAM conversion resolver, keeping the given with-receiver
 * resolvers and asking the storage manager for a nullable-value cache when built.
 */
package app.resolvers

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver as SamResolver
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class SamResolverHolder(storageManager: StorageManager, samWithReceiverResolvers: Iterable<Any>) : SamResolver {
    private val samWithReceiverResolvers: Iterable<Any> = samWithReceiverResolvers

    init {
        storageManager.createCacheWithNullableValues<Any, Any>()
    }
}
