/*
 * Survey event entry that passes id, type, time and event_type to LabeledEntry and adds its own
 * referenced event, request and completion times, and an optional doctor.
 */
package com.calnovex.patient.models.ixdanex

import com.calnovex.core.models.Doctor
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chart.model.LabeledEntry

@JsonClass(generateAdapter = true)
class IxdaNexSurveyEvent(
    id: String,
    type: String,
    time: Long,
    @Json(name = "event_type")
    eventType: String,
    @Json(name = "ref_event")
    val refEvent: String,
    val completed: Long?,
    val requested: Long,
    val doctor: Doctor?
) : LabeledEntry(id, type, time, eventType)
