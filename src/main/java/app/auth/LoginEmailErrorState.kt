/*
 * Login email error state, where error defaults to -1 and email defaults to null.
 */
package app.auth

data class LoginEmailErrorState(
        override val email: String? = null,
        val error: Int = -1
) : LoginEmailState()
