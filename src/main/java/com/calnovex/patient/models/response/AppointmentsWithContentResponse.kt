/*
 * Models a page of appointments: the list comes from the JSON key event, along with optional
 * content and a next string, and all three can be null.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.appointment.Appointment
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppointmentsWithContentResponse(
  @Json(name = "event") val appointments: List<Appointment>?,
  val content: AppointmentContent?,
  val next: String?
)
