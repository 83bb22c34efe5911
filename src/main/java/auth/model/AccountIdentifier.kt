/*
 * Account variant carrying a tag and an integer level that defaults to -1.
 */
package auth.model

class AccountIdentifier(
    override val primary: String? = null,
    override val secondary: String?,
    val level: Int = -1,
    val tag: String?,
    // accepted but not kept
    extra: String?
) : Account()
