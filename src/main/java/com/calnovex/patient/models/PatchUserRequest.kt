/*
 * Carries optional user settings for Moshi JSON mapping; every property defaults to null, and the
 * five flags map to snake_case keys such as email_disabled. Only the camera and microphone flags
 * are var.
 */
package com.calnovex.patient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchUserRequest(
    val gender: Gender? = null,
    val birthdate: String? = null,
    val height: UserHeight? = null,

    @Json(name = "email_disabled")
    val emailNotificationsDisabled: Boolean? = null,

    @Json(name = "phone_disabled")
    val phoneNotificationsDisabled: Boolean? = null,

    @Json(name = "push_disabled")
    val pushNotificationsDisabled: Boolean? = null,

    @Json(name = "camera_disabled")
    var cameraPermissionDisabled: Boolean? = null,

    @Json(name = "microphone_disabled")
    var micPermissionDisabled: Boolean? = null,
)
