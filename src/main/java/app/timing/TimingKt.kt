/*
 * Times a block with the monotonic clock and returns the elapsed milliseconds as a Double,
 * optionally paired with the block's own result.
 */
package app.timing

import kotlin.time.DurationUnit
import kotlin.time.TimeSource

fun measureMillis(code: () -> Unit): Double {

    val mark = TimeSource.Monotonic.markNow()
    code()

    return mark.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
}

fun <T> measureWithResult(code: () -> T): Pair<T, Double> {

    val mark = TimeSource.Monotonic.markNow()
    val result = code()

    return Pair(result, mark.elapsedNow().toDouble(DurationUnit.MILLISECONDS))
}
