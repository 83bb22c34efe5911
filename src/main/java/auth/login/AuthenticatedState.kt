/*
 * Login state after success, holding the returned auth value and access token.
 */
package auth.login

class AuthenticatedState(
    email: String,
    val auth: String,
    val accessToken: String
) : AuthState(email)
