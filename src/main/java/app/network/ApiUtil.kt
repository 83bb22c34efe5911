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
                // emitted alone; if the network call throws, the catch below runs it again. Only
                // the calls sit in the try, so an exception thrown by the collector is not caught.
                val cached = try {
                    Logger.debug("$strategy Content fetch from cache")
                    Result.success(apiCallWithCache.invoke())
                } catch (e: Exception) {
                    Logger.warning("Exception when trying to fetch from cache")
                    null
                }
                cached?.onSuccess { emit(it) }
                emit(apiCallNoCache.invoke())
            }.catch {
                Logger.debug("$strategy Content fetch from network")
                emit(apiCallNoCache.invoke())
            }
        }

        // Emits exactly one value: the cached result, or the network result only when the cached
        // call throws.
        CachePolicy.CACHE_IF_EXCEPTION_NETWORK -> {
            flow<R> {
                val value = try {
                    Logger.debug("$strategy Content fetch from cache")
                    apiCallWithCache.invoke()
                } catch (e: Exception) {
                    Logger.debug("$strategy Content fetch from network")
                    apiCallNoCache.invoke()
                }
                emit(value)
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
