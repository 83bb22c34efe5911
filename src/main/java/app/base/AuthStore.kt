package app.base

/** The signed-in session's store for the home screens; one per Koin container. */
class AuthStore
