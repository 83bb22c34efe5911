package auth.model

/**
 * A temporary password was sent to [primary]; [secondary] is the account's auth when known.
 */
class EmailSent(
    override val primary: String?,
    override val secondary: String?
) : Account()
