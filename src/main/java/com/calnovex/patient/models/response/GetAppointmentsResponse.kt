/*
 * Holds appointments, appointment schemas and doctors read from the JSON keys event, appointment
 * and doctor. All three are nullable, and both map types permit null keys.
 */
package com.calnovex.patient.models.response

import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.appointment.Appointment
import com.calnovex.patient.models.appointment.AppointmentSchema

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAppointmentsResponse(
    @Json(name = "event")
    val appointments: List<Appointment>?,
    @Json(name = "appointment")
    val appointmentSchema: Map<String?, AppointmentSchema>?,
    @Json(name = "doctor")
    val doctorMap: Map<String?, Doctor?>?
)
