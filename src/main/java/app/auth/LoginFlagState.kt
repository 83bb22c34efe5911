/*
 * Login state with a required email and a verified flag that defaults to false.
 */
package app.auth

open class LoginFlagState(
        override val email: String,
        auth: String? = null,
        val verified: Boolean = false
) : LoginState()
