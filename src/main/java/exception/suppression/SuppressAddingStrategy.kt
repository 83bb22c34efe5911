/*
 * Overrides the base handler so the exception is added to the cause's suppressed list.
 */
package exception.suppression

import app.util.exceptions.SafeThrowableHandler

open class SuppressAddingStrategy : SafeThrowableHandler() {
    override fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
