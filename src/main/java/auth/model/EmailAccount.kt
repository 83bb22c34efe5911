/*
 * Account built from an email, exposed as a non-null primary, with an optional nickname and
 * password.
 */
package auth.model

class EmailAccount(
    email: String,
    override val secondary: String?,
    val nickname: String?,
    // accepted but not kept
    extra: String?,
    val password: String?
) : Account() {
    override val primary: String = email
}
