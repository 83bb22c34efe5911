/*
 * Registration reply read by a Moshi-generated adapter; the JSON key access_token fills
 * accessToken, while device, mfa and refresh may be null.
 */
package com.calnovex.patient.models.response.auth

import com.calnovex.patient.models.BaseOnboardingResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponse(
    val auth: String,
    @Json(name = "access_token") val accessToken: String,
    val device: String?,
    val mfa: Boolean?,
    val refresh: Boolean?
): BaseOnboardingResponse()
