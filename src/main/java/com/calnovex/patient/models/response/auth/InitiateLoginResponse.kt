/*
 * Holds a required email and a light flag that defaults to false.
 */
package com.calnovex.patient.models.response.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitiateLoginResponse(
  val email: String,
  val light: Boolean = false
)
