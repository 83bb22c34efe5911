package com.calnovex.patient.models.request.auth

import di.Json
import di.JsonClass

/**
 * Only resetToken is renamed on the wire; the other three keys match the property names.
 */
@JsonClass(generateAdapter = true)
data class ForgotPasswordChangePassword(
    val email: String,
    @Json(name = "reset_token") val resetToken: String,
    val password: String,
    val device: String
)
