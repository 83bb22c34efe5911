/*
 * Holds symptom content keyed by string and the event list read from JSON key "event".
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SymptomsDashboardResponse(
  val content: Map<String, SymptomContent>,
  @Json(name = "event") val data: List<SymptomEvent>,
)
