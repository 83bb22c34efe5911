package app.profile

import app.storage.UserPreferences

/** The signed-in profile as the screens name it; its name is the one stored at sign-in. */
class UserProfile(private val preferences: UserPreferences) {
    /**
     * Read from preferences on each access, so a name stored at a later sign-in shows without a
     * new instance.
     */
    val fullName: String
        get() = preferences.userFullName
}
