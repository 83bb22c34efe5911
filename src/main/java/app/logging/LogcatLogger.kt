/*
 * Writes messages to Android Logcat through the Log call that matches each level. Any message
 * below the configured threshold, INFO by default, is dropped first.
 */
package app.logging

import android.util.Log

class LogcatLogger(private var level: LogLevel = LogLevel.INFO) : Logger {

    private fun log(logLevel: LogLevel, tag: String, msg: String) {
        // A message passes when its priority is at least the configured level's priority, so equal
        // priorities are logged.
        if (logLevel.priority < level.priority) return

        // Levels other than these five write nothing.
        when (logLevel) {
            LogLevel.VERBOSE -> Log.v(tag, msg)
            LogLevel.DEBUG -> Log.d(tag, msg)
            LogLevel.INFO -> Log.i(tag, msg)
            LogLevel.WARN -> Log.w(tag, msg)
            LogLevel.ERROR -> Log.e(tag, msg)
            else -> Unit
        }
    }

    override fun verbose(tag: String, msg: String) = log(LogLevel.VERBOSE, tag, msg)

    override fun debug(tag: String, msg: String) = log(LogLevel.DEBUG, tag, msg)
    override fun info(tag: String, msg: String) = log(LogLevel.INFO, tag, msg)
    override fun warn(tag: String, msg: String) = log(LogLevel.WARN, tag, msg)
    override fun error(tag: String, msg: String) = log(LogLevel.ERROR, tag, msg)
}
