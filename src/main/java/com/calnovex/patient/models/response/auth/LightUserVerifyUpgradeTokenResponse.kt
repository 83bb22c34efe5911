/*
 * Response model for verifying an upgrade token: set_password is required, while doctor, auth and
 * access_token may be null; snake_case JSON names map to camelCase properties.
 */
package com.calnovex.patient.models.response.auth

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.BaseOnboardingResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LightUserVerifyUpgradeTokenResponse(
    @Json(name = "set_password") val setPassword: Boolean,
    val doctor: Doctor?,
    val auth: String?,
    @Json(name = "access_token") val accessToken: String?
) : BaseOnboardingResponse()
