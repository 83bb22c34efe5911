/*
 * Base of the login screen states; every state carries the entered email.
 */
package auth.login

sealed class AuthState(val email: String)
