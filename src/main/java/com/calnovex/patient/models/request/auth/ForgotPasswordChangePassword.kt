/*
 * Password-reset body with email, reset token (key "reset_token"), password and device, all
 * required strings.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordChangePassword(
    val email: String,
    @Json(name = "reset_token") val resetToken: String,
    val password: String,
    val device: String
)
