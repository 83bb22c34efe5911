/*
 * Account with a verification flag that stays false unless passed, and secondary null by default.
 */
package auth.model

class VerifiedAccount(
    override val primary: String?,
    override val secondary: String? = null,
    val isVerified: Boolean = false
) : Account()
