/*
 * Prints verbose messages with their tag to standard output, and always returns zero.
 */
package app.util

object VerboseLogger {
   fun logVerbose(tag: String, message: String): Int { println("VERBOSE: $tag: $message"); return 0 }
}
