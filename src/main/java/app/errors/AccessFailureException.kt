/*
 * Wraps an IllegalAccessException in a general Exception and keeps it as the cause.
 */
package app.errors

class AccessFailureException(cause: IllegalAccessException) : Exception(cause)
