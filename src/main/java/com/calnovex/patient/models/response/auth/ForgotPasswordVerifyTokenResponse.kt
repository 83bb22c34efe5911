/*
 * Holds two required flags, set_password and valid, plus optional auth and access_token strings,
 * mapped to camel-case properties.
 */
package com.calnovex.patient.models.response.auth

import com.calnovex.patient.models.BaseOnboardingResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordVerifyTokenResponse(
  @Json(name = "set_password")
  val setPassword: Boolean,
  val valid: Boolean,
  val auth: String?,
  @Json(name = "access_token")
  val accessToken: String?,
) : BaseOnboardingResponse()
