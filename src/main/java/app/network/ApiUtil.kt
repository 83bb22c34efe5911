package app.network

import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import logging.Logger

fun <R> callWithCacheStrategy(
    strategy: CachePolicy,
    apiCallWithCache: suspend () -> R,
    apiCallNoCache: suspend () -> R
): Flow<R> {
    return when (strategy) {

        CachePolicy.CACHE_THEN_NETWORK -> {
            flow<R> {
                // If the cached call throws, its value is never emitted and the network result is
                // emitted alone; if the cached emit succeeds but the network call throws, the
                // catch runs it again.
                try {
                    Logger.debug("$strategy Content fetch from cache")
                    emit(apiCallWithCache.invoke())
                    emit(apiCallNoCache.invoke())
                } catch (e: Exception) {
                    Logger.warning("Exception when trying to fetch from cache")
                    emit(apiCallNoCache.invoke())
                }
            }.catch {
                Logger.debug("$strategy Content fetch from network")
                emit(apiCallNoCache.invoke())
            }
        }

        // Emits exactly one value: the cached result, or the network result only when the cached
        // call throws.
        CachePolicy.CACHE_IF_EXCEPTION_NETWORK -> {
            flow<R> {
                try {
                    Logger.debug("$strategy Content fetch from cache")
                    emit(apiCallWithCache.invoke())
                } catch (e: Exception) {
                    Logger.debug("$strategy Content fetch from network")
                    emit(apiCallNoCache.invoke())
                }
            }.catch {
                emit(apiCallNoCache.invoke())
            }
        }

        CachePolicy.NETWORK_ONLY -> {
            Logger.debug("$strategy Content fetch from network")
            // The log runs when the flow is built, the call only when it is collected.
            flow { emit(apiCallNoCache.invoke()) }
        }
    }
}
