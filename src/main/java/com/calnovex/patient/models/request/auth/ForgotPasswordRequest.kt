/*
 * Moshi JSON body that carries a single email string.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
  val email: String
)
