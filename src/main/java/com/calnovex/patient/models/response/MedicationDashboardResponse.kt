/*
 * Dashboard payload of three nullable, event-wrapped lists: medications, scheduled compliance read
 * from "compliance", and as-needed compliance read from "dose".
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.ScheduledCompliance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedicationDashboardResponse(
    val medication: EventResponse<List<Medication>>?,
    @Json(name = "compliance") val scheduledCompliance: EventResponse<List<ScheduledCompliance>>?,
    @Json(name = "dose") val asNeededCompliance: EventResponse<List<AsNeededCompliance>>?
)
