package app.setup

/**
 * What the application does around a session: load the signed-in modules and scope, and undo that.
 * The Koin data module hands the application out under this type.
 */
interface ApplicationComponent : LogoutCallback {
    fun startAuthScope()

    /**
     * onLogout calls this, so log out and shutdown both unload the same modules.
     */
    fun onShutdown()

    /** The profile's log out has closed the session: the signed-in modules go, as at the drawer's. */
    override fun onLogout() = onShutdown()
}

/** The name the application class implements it under. */
typealias AppLifecycleHooks = ApplicationComponent
