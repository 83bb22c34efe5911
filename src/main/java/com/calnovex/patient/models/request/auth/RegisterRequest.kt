/*
 * Holds the six required strings sent as JSON for registration.
 */
package com.calnovex.patient.models.request.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(
  val name: String,
  val email: String,
  val code: String,
  val password: String,
  val device: String,
  val platform: String
)
