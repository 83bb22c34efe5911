package app.auth

/**
 * Asks the onboarding host to follow the navigation action [actionId] from wherever it is.
 */
class NavigationState(
        val email: String?,
        val actionId: Int
) : AuthState()
