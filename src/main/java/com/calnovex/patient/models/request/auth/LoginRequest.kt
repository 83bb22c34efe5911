/*
 * Moshi JSON body with the email, the password and a device string.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
  val email: String,
  val password: String,
  val device: String
)
