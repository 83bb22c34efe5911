/*
 * Failed login state with a string resource id or server message, either nullable.
 */
package auth.login

import androidx.annotation.StringRes

class ErrorState(
    email: String,
    @StringRes val code: Int?,
    val message: String?
) : AuthState(email)
