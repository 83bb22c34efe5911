package logging

import timber.log.Timber

/**
 * The app's static logger. Everything goes to Timber, so it reaches the trees BaseApplication plants
 * (warnings and errors also reach Crashlytics through CrashlyticsLogTree).
 */
object Logger {
    /**
     * Several names log at the same level; warn, warning, logWarning and logMessage all log at
     * warning level.
     */
    fun debug(message: String) = Timber.d(message)
    fun info(message: String) = Timber.i(message)
    fun warn(message: String) = Timber.w(message)
    fun warn(t: Throwable, message: String) = Timber.w(t, message)
    fun warning(message: String) = Timber.w(message)
    fun logWarning(message: String) = Timber.w(message)
    fun logMessage(message: String) = Timber.w(message)
    /**
     * Timber formats args into message with String.format rules.
     */
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun log(t: Throwable) = Timber.d(t)
    fun i(t: Throwable, message: String) = Timber.i(t, message)

    /**
     * Every function from here to logException logs at error level.
     */
    fun error(message: String?) = Timber.e(message)
    fun error(t: Throwable, message: String? = null) = Timber.e(t, message)
    fun errorWithMessage(t: Throwable, message: String) = Timber.e(t, message)
    fun e(t: Throwable) = Timber.e(t)
    fun e(message: String) = Timber.e(message)
    fun exception(t: Throwable) = Timber.e(t)
    fun report(t: Throwable) = Timber.e(t)
    fun logError(message: String) = Timber.e(message)
    fun logError(t: Throwable, message: String? = null) = Timber.e(t, message)
    fun logException(t: Throwable, message: String? = null) = Timber.e(t, message)

    /**
     * tag and forTag do the same thing and return a new Tagged on every call.
     */
    fun tag(tag: String) = Tagged(tag)
    fun forTag(tag: String) = Tagged(tag)

    /** Logs under a fixed tag instead of the calling class's name. */
    class Tagged(private val tag: String) {
        fun debug(message: String) = Timber.tag(tag).d(message)
        fun info(message: String) = Timber.tag(tag).i(message)
    }
}

/**
 * Logs this throwable at error level with no message.
 */
fun Throwable.error() = Logger.error(this)

fun Throwable.logError() = Logger.logError(this)
