/*
 * Account pairing an email, exposed as a non-null primary, with an optional code.
 */
package auth.model

class EmailCredential(
    email: String,
    override val secondary: String?,
    // accepted but not kept
    count: Int,
    val code: String?
) : Account() {
    override val primary: String = email
}
