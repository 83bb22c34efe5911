/*
 * Open login state carrying only an optional email, which is null by default.
 */
package app.auth

open class LoginEmailState(
        override val email: String? = null
) : LoginState()
