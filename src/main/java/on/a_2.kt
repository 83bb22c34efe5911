package on

import logging.Logger

/** The app's static logger under its shrunk name: a = debug, g = warning, h = error, i = error with a message. */
object a_2 {
    fun a(message: String) = Logger.debug(message)
    fun g(message: String) = Logger.warn(message)
    fun h(t: Throwable) = Logger.error(t)
    fun i(t: Throwable, message: String) = Logger.error(t, message)
}
