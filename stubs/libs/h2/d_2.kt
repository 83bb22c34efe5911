/*
 * Stand-in for the Amazon Chime SDK's observer helper (software.aws.chimesdk:amazon-chime-sdk, not
 * served by Maven), under the shrunk name the app gives it: a hands each observer to the block on the
 * main thread.
 */
package h2

import android.os.Handler
import android.os.Looper

object d_2 {
    fun <T> a(observers: Collection<T>, block: (T) -> Unit) {
        Handler(Looper.getMainLooper()).post { observers.forEach(block) }
    }
}
