package com.calnovex.patient.models.vitals

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The edited fields of a sleep vital (PATCH /user/{id}/event/{eid}).
 */
@JsonClass(generateAdapter = true)
data class PatchSleepRequest(
    @Json(name = "sleep_start") val startTime: Long?,
    @Json(name = "sleep_end") val endTime: Long?,
    @Json(name = "sleep_quality") val sleepQuality: Int?,
    @Json(name = "sleep_impact") val sleepImpact: List<String>?,
    @Json(name = "time_detail") val detail: Map<HabitType, List<SleepDetailSlot>>?
)
