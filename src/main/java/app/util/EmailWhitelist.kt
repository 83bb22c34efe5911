package app.util

/**
 * Accounts whose analytics are marked as whitelisted (see UserPreferences.isWhitelistedEmail);
 * none are configured.
 */
object EmailWhitelist {
    /**
     * Empty, so a membership check against it is always false.
     */
    val emails: List<String> = emptyList()
}
