package app.setup

/**
 * What the application does around a session: load the signed-in modules and scope, and undo that.
 * The Koin data module hands the application out under this type.
 */
interface ApplicationComponent {
    fun startAuthScope()

    fun onShutdown()
}

/** The name the application class implements it under. */
typealias AppLifecycleHooks = ApplicationComponent
