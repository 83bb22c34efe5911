/*
 * Final login state holding the email, an auth value, an optional user and an access token.
 */
package app.auth

data class LoginCompleteState(
    override val email: String,
    val auth: String,
    val user: String?,
    val accessToken: String
) : LoginState()
