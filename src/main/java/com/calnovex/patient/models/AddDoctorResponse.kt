/*
 * Moshi JSON response body wrapping a single Doctor object.
 */
package com.calnovex.patient.models

import com.calnovex.core.models.Doctor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddDoctorResponse(
  val doctor: Doctor
)
