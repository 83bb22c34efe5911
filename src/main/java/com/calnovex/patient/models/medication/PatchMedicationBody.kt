/*
 * Patch body for a medication, sending isAsNeeded as "as_needed", with name and notes defaulting
 * to null.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchMedicationBody(
    val id: String,
    @Json(name = "as_needed")
    val isAsNeeded: Boolean,
    val name: String? = null,
    val notes: String? = null
)
