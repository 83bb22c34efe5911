/*
 * Event built from id, type, time and eventType, all handed to LabeledEntry; eventType uses JSON
 * key event_type.
 */
package com.calnovex.patient.models.ixdanex

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chart.model.LabeledEntry

@JsonClass(generateAdapter = true)
class IxdaNexVitalEvent(
    id: String,
    type: String,
    time: Long,
    @Json(name = "event_type") eventType: String
) : LabeledEntry(id, type, time, eventType)
