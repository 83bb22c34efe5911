/*
 * Root sealed type for every login and registration screen state.
 */
package app.auth

sealed class AuthState
