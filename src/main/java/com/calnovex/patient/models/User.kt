/*
 * Holds a user's profile, contact and notification settings as nullable fields mapped to
 * snake_case JSON keys, plus a helper that builds a display name.
 */
package com.calnovex.patient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(val email: String?,
                @Json(name = "given_name") val firstName: String?,
                @Json(name = "family_name") val lastName: String?,
                var phone: String?,
                var birthdate: String?,
                var gender: Gender?,
                var height: UserHeight?,
                @Json(name = "email_disabled") var emailNotificationsDisabled: Boolean?,
                @Json(name = "phone_disabled") val phoneNotificationsDisabled: Boolean?,
                @Json(name = "push_disabled") var pushNotificationsDisabled: Boolean?,
                @Json(name = "camera_disabled") var cameraPermissionDisabled: Boolean?,
                @Json(name = "microphone_disabled") var micPermissionDisabled: Boolean?,
                val profile: List<String>?,
                val name: String?) {

    /**
     * Returns name whenever it is non-null, even if empty; otherwise it joins the given and family
     * names with one space, treating null as empty, so "Ana" with a null last name gives "Ana "
     * and two nulls give a single space.
     */
    fun composeFullName(): String {
        return name ?: "${firstName ?: ""} ${lastName ?: ""}"
    }
}
