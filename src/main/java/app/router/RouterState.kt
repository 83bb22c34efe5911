package app.router

/**
 * Root type for every value posted to routeState.
 */
sealed class RouterState
