/*
 * Carries the current and new password; the current one goes under the JSON key "password".
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    @Json(name = "password") val oldPassword: String,
    @Json(name = "new_password") val newPassword: String
)
