/*
 * Login state holding only the email, as set by showEmailState.
 */
package auth.login

class EmailOnlyState(email: String) : AuthState(email)
