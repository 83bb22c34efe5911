/*
 * Login state holding a nullable email and an optional auth value that defaults to null.
 */
package app.auth

open class LoginUserState(
        override val email: String?,
        val auth: String? = null
) : LoginState()
