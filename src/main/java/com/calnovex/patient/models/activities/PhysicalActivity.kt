/*
 * Holds one physical activity record; the JSON key heart_rate maps to heartRate, and symptom
 * defaults to an empty mutable list.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhysicalActivity(
    val event: String?,
    var type: String,
    val symptom: MutableList<String> = mutableListOf(),
    var steps: Int?,
    @Json(name = "heart_rate") val heartRate: Int?,
    var minutes: Int?,
    val id: String?,
    var time: Long,
    val heartRateTime: Int?)
