/*
 * Sealed registration branch of AuthState, whose subclasses override the nullable email.
 */
package app.auth

sealed class RegisterState : AuthState() {
    abstract val email: String?
}
