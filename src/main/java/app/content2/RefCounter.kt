/*
 * Counts references starting at one and runs the release callback once, when the count drops to
 * zero.
 */
package app.content2

import java.util.concurrent.atomic.AtomicInteger

internal class RefCounter(private val releaseCallback: Runnable) {
  private val count = AtomicInteger(1)

  fun release2() {
    val i = count.decrementAndGet()
    check(i >= 0) { "release() called on an object with refcount < 1" }
    if (i == 0) {
      releaseCallback.run()
    }
  }

  fun retain2() {
    // The count after incrementing must be at least two, so retaining an object already released
    // fails.
    check(count.incrementAndGet() >= 2) { "retain() called on an object with refcount < 1" }
  }
}
