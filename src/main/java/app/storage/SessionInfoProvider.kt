/*
 * Gives IdleState the session details, taking the phone, user id and email from UserPreferences
 * and the Firebase token from ApplicationPreferences. Each call reads storage again through the
 * property getters.
 */
package app.storage

import app.util.IdleState

class SessionInfoProvider(
    private val localStorage: UserPreferences,
    private val applicationLocalStorage: ApplicationPreferences
) : IdleState {

    override fun getPhone() = localStorage.phone
    override fun getFirebaseToken() = applicationLocalStorage.firebaseToken
    override fun getUserId() = localStorage.userId
    override fun getUserEmail() = localStorage.userEmail
}
