/*
 * Wraps the JSON "data" array as a non-null list of MedicationCompliance entries, with a
 * Moshi-generated adapter.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedicationResponse(
    @Json(name = "data")
    val medicationData: List<MedicationCompliance>
)
