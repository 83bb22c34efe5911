/*
 * Wraps the doctor object of a reply in a non-null Doctor field read from the doctor key.
 */
package com.calnovex.patient.models.response

import com.calnovex.core.models.Doctor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmDoctorResponse(
  @Json(name = "doctor") val doctor: Doctor
)
