/*
 * Lets through only the first value in each periodMillis window, with windows counted from when
 * collection starts.
 */
package app.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.throttleFirst(periodMillis: Long): Flow<T> {
    return flow {
        var lastTime = System.currentTimeMillis()
        // true once a value has been emitted in the current period
        var emitted = false
        collect { value ->
            val currentTime = System.currentTimeMillis()
            val delta = currentTime - lastTime
            if (delta >= periodMillis) {
                // Moving by whole periods keeps windows aligned to the start time: with period 100
                // and delta 250, lastTime moves by 200, not 250.
                lastTime += periodMillis * (delta / periodMillis)
                emitted = false
            }
            if (!emitted) {
                emit(value)
                emitted = true
            }
        }
    }
}
