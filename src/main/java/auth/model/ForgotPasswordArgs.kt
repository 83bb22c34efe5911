package auth.model

import android.os.Bundle

/**
 * What opens the temporary-password step with both values known: the email and the temporary
 * password it was sent (the `email_key` and `password_key` extras of the set-password action).
 */
class ForgotPasswordArgs(val email: String, val tempPassword: String) {
    companion object {
        /**
         * A missing extra becomes an empty string, so both fields are never null.
         */
        fun parse(bundle: Bundle) = ForgotPasswordArgs(
            bundle.getString("email_key").orEmpty(),
            bundle.getString("password_key").orEmpty()
        )
    }
}
