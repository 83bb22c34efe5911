package com.calnovex.patient.models.response

import com.calnovex.patient.models.medication.Medication
import com.squareup.moshi.JsonClass

/**
 * The patient's medication list (GET /user/{id}/medication).
 */
@JsonClass(generateAdapter = true)
data class MedicationResponse(
    val medication: List<Medication>
)
