package app.setup

/** Told when the session has been closed and the local data cleared. */
interface LogoutCallback {
    /**
     * Called after the local data is cleared; session data is gone by then.
     */
    fun onLogout()
}
