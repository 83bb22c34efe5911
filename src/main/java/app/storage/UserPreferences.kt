/*
 * Stores the signed-in user's values in a named LocalStorage: the access token, identity and
 * contact details, the multi-profile flag, the dismissed update version, the last video call
 * meeting, the article zoom, and profile/provider selections for exercise, learn, mindfulness and
 * yoga. Each property reads or writes one companion-object key on every access. isLoggedIn and
 * isWhitelistedEmail are worked out from stored values and are not stored themselves.
 */
package app.storage

import android.content.Context
import app.res.ids2.LocalStorage
import app.util.EmailWhitelist

/**
 * The setters for dismissedUpdateVersion, phone, userEmail and lastVideoCallMeetingId assert
 * non-null and throw when given null. The setters for accessToken and userId pass null straight to
 * putString.
 */
class UserPreferences(name: String, ctx: Context) : LocalStorage(name, ctx) {

    // Last dismissed app version tracking
    var dismissedUpdateVersion: String?
        get() = getString(KEY_PREF_DISMISSED_APP_VERSION_CODE)
        set(value) = putString(KEY_PREF_DISMISSED_APP_VERSION_CODE, value!!)

    // Access token
    var accessToken: String?
        get() = getString(KEY_PREF_ACCESS_TOKEN)
        set(value) = putString(KEY_PREF_ACCESS_TOKEN, value)

    // Phone number
    var phone: String?
        get() = getString(KEY_PHONE_NUMBER)
        set(phone) = putString(KEY_PHONE_NUMBER, phone!!)

    // Email
    var userEmail: String?
        get() = getString(KEY_USER_EMAIL)
        set(email) = putString(KEY_USER_EMAIL, email!!)

    // Full name
    var userFullName: String
        get() = getString(KEY_FULL_NAME, "")
        set(userName) = putString(KEY_FULL_NAME, userName)

    // User ID
    var userId: String?
        get() = getString(KEY_USER_ID)
        set(value) = putString(KEY_USER_ID, value)

    /**
     * Both a non-blank access token and a non-blank user id are required. For example, a stored
     * token with a blank user id still counts as logged out.
     */
    val isLoggedIn: Boolean
        get() = !accessToken.isNullOrBlank() && !userId.isNullOrBlank()

    // Multi-profile
    var isMultiProfile: Boolean
        get() = getBoolean(KEY_MULTI_PROFILE_STATUS, false)
        set(value) = putBoolean(KEY_MULTI_PROFILE_STATUS, value)

    //Whitelisting
    val isWhitelistedEmail : Boolean
        get() {
            val email = userEmail
            // Each whitelist entry is compared ignoring case. With no stored email, or an empty
            // whitelist, the result is false.
            return EmailWhitelist.emails.any { emailToCheck -> email?.equals(emailToCheck, true) ?: false }
        }

    //Selections
    // Exercise selection
    fun getExerciseSelection(): Pair<String, String> {
        // Missing values come back as empty strings, so a selection that was never saved reads as
        // a pair of empty strings rather than null.
        val profile = getString(KEY_EXERCISE_SELECTED_PROFILE, "")
        val provider = getString(KEY_EXERCISE_SELECTED_PROVIDER, "")
        return Pair(profile, provider)
    }

    fun setExerciseSelection(profileId: String, providerId: String) {
        // Profile and provider are written under separate keys, and getExerciseSelection reads
        // them back as one pair in the same order.
        putString(KEY_EXERCISE_SELECTED_PROFILE, profileId)
        putString(KEY_EXERCISE_SELECTED_PROVIDER, providerId)
    }

    fun getLearnSelection(): Pair<String, String> {
        // This follows the same scheme as the exercise selection, using the learn keys.
        val profile = getString(KEY_LEARN_SELECTED_PROFILE, "")
        val provider = getString(KEY_LEARN_SELECTED_PROVIDER, "")
        return Pair(profile, provider)
    }

    fun setLearnSelection(profileId: String, providerId: String) {
        putString(KEY_LEARN_SELECTED_PROFILE, profileId)
        putString(KEY_LEARN_SELECTED_PROVIDER, providerId)
    }

    // Mindfulness selection
    fun getMindfulnessSelection(): Pair<String, String> {
        val profile = getString(KEY_MINDFULNESS_SELECTED_PROFILE, "")
        val provider = getString(KEY_MINDFULNESS_SELECTED_PROVIDER, "")
        return Pair(profile, provider)
    }

    /**
     * The profile goes first and the provider second, matching the Pair order that
     * getMindfulnessSelection returns.
     */
    fun setMindfulnessSelection(profileId: String, providerId: String) {
        putString(KEY_MINDFULNESS_SELECTED_PROFILE, profileId)
        putString(KEY_MINDFULNESS_SELECTED_PROVIDER, providerId)
    }

    // Yoga selection
    fun getYogaSelection(): Pair<String, String> {
        val profile = getString(KEY_YOGA_SELECTED_PROFILE, "")
        val provider = getString(KEY_YOGA_SELECTED_PROVIDER, "")
        return Pair(profile, provider)
    }

    fun setYogaSelection(profileId: String, providerId: String) {
        putString(KEY_YOGA_SELECTED_PROFILE, profileId)
        putString(KEY_YOGA_SELECTED_PROVIDER, providerId)
    }

    //Video call keys
    var lastVideoCallMeetingId: String?
        get() = getString(PREF_LAST_VIDEO_CALL_MEETING_ID)
        set(meetingId) = putString(PREF_LAST_VIDEO_CALL_MEETING_ID, meetingId!!)

    /**
     * The getter calls getInt with no explicit default, so the value before any save is whatever
     * LocalStorage returns for a missing key.
     */
    var articleInitialZoom: Int
        get() = getInt(KEY_ARTICLE_INITIAL_ZOOM)
        set(value) = putInt(KEY_ARTICLE_INITIAL_ZOOM, value)

    /**
     * These strings are the persisted key names. Renaming one leaves any value stored under the
     * old name unread.
     */
    companion object {
        const val KEY_PREF_DISMISSED_APP_VERSION_CODE = "pref_app_version_when_dismissed_update_card_on_home"
        const val KEY_PREF_ACCESS_TOKEN = "pref_access_token"
        const val KEY_PHONE_NUMBER = "pref_phone_key"
        const val KEY_USER_EMAIL = "pref_user_name_key"
        const val KEY_FULL_NAME = "pref_user_full_name_key"
        const val KEY_USER_ID = "pref_user_id"
        const val KEY_MULTI_PROFILE_STATUS = "pref_is_multi_profile"
        const val KEY_EXERCISE_SELECTED_PROFILE = "pref_exercise_selected_profile"
        const val KEY_EXERCISE_SELECTED_PROVIDER = "pref_exercise_selected_provider"
        const val KEY_LEARN_SELECTED_PROFILE = "pref_learn_selected_profile"
        const val KEY_LEARN_SELECTED_PROVIDER = "pref_learn_selected_provider"
        const val KEY_MINDFULNESS_SELECTED_PROFILE = "pref_mindfulness_selected_profile"
        const val KEY_MINDFULNESS_SELECTED_PROVIDER = "pref_mindfulness_selected_provider"
        const val KEY_YOGA_SELECTED_PROFILE = "pref_yoga_selected_profile"
        const val KEY_YOGA_SELECTED_PROVIDER = "pref_yoga_selected_provider"
        const val PREF_LAST_VIDEO_CALL_MEETING_ID = "pref_last_video_call_meeting_id"
        const val KEY_ARTICLE_INITIAL_ZOOM = "pref_article_initial_zoom"
    }
}
