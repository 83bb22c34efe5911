package config

/**
 * E-mail domains whose users count as allowed-domain users for analytics (see
 * AnalyticsTracker.setAllowedDomainUser); none are configured.
 */
object AllowedDomains {
    /**
     * Empty, so a membership test against it is false for every domain.
     */
    val allowed: List<String> = emptyList()
}
