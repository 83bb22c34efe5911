/*
 * Holds the appointment object of a response as a nullable map from string keys to
 * AppointmentSchema values.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.appointment.AppointmentSchema
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppointmentContent(
  @Json(name = "appointment") val appointmentSchema: Map<String, AppointmentSchema>?
)
