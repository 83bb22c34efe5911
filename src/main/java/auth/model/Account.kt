/*
 * Sealed base whose subclasses expose a nullable primary and secondary string.
 */
package auth.model

sealed class Account {
    abstract val primary: String?
    abstract val secondary: String?
}
