/*
 * Stores device-wide values in a named LocalStorage: the device id, the Firebase token, the user
 * name, and the intro and video-call permission flags. Each accessor reads or writes one key from
 * the companion object.
 */
package app.storage

import android.content.Context
import app.res.ids2.LocalStorage

class ApplicationPreferences(name: String, ctx: Context) : LocalStorage(name, ctx) {
    /**
     * The setter asserts non-null, so assigning null throws a NullPointerException instead of
     * clearing the stored value.
     */
    var deviceId: String?
        get() = getString(KEY_PREF_DEVICE_ID)
        set(deviceId) = putString(KEY_PREF_DEVICE_ID, deviceId!!)

    var firebaseToken: String?
        get() = getString(KEY_PREF_FIREBASE_TOKEN)
        set(token) = putString(KEY_PREF_FIREBASE_TOKEN, token!!)

    /**
     * Returns true when nothing has been stored yet.
     */
    fun getIsIntroSliderShown(): Boolean {
        return getBoolean(KEY_PREF_INTRO_SLIDER, true)
    }

    fun getIsVideoCallPermissionShown(): Boolean {
        return getBoolean(KEY_PREF_VIDEO_CALL_PERMISSION_FLOW_ALREADY_SHOWN, true)
    }

    fun setIsVideoCallPermissionShownAlready(shown: Boolean) {
        putBoolean(KEY_PREF_VIDEO_CALL_PERMISSION_FLOW_ALREADY_SHOWN, shown)
    }

    /**
     * This writes the same key as setIsVideoCallPermissionShownAlready, so either setter changes
     * what getIsVideoCallPermissionShown returns.
     */
    fun setIsVideoCallPermissionShown(shown: Boolean) {
        putBoolean(KEY_PREF_VIDEO_CALL_PERMISSION_FLOW_ALREADY_SHOWN, shown)
    }

    var userName: String?
        get() = getString(KEY_PREF_USER_NAME)
        set(email) = putString(KEY_PREF_USER_NAME, email!!)

    companion object ApplicationPreferencesCompanion {
        const val KEY_PREF_DEVICE_ID = "pref_device_id"
        const val KEY_PREF_FIREBASE_TOKEN = "pref_firebase_token"
        const val KEY_PREF_INTRO_SLIDER = "pref_intro_slider"
        const val KEY_PREF_USER_NAME = "pref_user_name"
        const val KEY_PREF_VIDEO_CALL_PERMISSION_FLOW_ALREADY_SHOWN = "pref_video_call_permission_flow_already_shown"
    }
}
