/*
 * Pairs symptom events read from JSON key "data" with a map of symptom content.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolteTixResponse(@Json(name = "data") val responses: List<SymptomEvent>, val symptom: Map<String, SymptomContent>)
