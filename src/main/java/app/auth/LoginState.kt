/*
 * Sealed login branch of AuthState, whose subclasses override email and may narrow it to non-null.
 */
package app.auth

sealed class LoginState : AuthState() {
    abstract val email: String?
}
