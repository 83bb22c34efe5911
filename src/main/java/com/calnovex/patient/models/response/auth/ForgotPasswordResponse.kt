/*
 * Response carrying an optional email, built on BaseOnboardingResponse.
 */
package com.calnovex.patient.models.response.auth

import com.calnovex.patient.models.BaseOnboardingResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordResponse(
  val email: String?,
) : BaseOnboardingResponse()
