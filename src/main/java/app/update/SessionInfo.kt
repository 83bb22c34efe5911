package app.update

/**
 * The signed-in session's details, read from the preference stores.
 */
interface SessionInfo {
    /**
     * Every getter is nullable; callers handle a missing value.
     */
    fun getPhone(): String?

    fun getFirebaseToken(): String?

    fun getUserId(): String?

    fun getUserEmail(): String?
}
