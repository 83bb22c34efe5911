/*
 * Moshi JSON request body carrying one code string.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddDoctorRequest(
  val code: String
)
