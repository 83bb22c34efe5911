/*
 * Registration failure state with a numeric error, plus an optional message and code.
 */
package app.auth

data class RegisterErrorState(
        override val email: String,
        val error: Int,
        val errorMessage: String?,
        val errorCode: String?
) : RegisterState()
