/*
 * Request body for patching an appointment, listing question strings by category under snake_case
 * JSON names. Every list defaults to null, and lastUpdated defaults to the construction time in
 * milliseconds since the epoch.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because lastUpdated is evaluated per instance, two bodies built from the same lists are not
 * equal unless they were built in the same millisecond.
 */
@JsonClass(generateAdapter = true)
data class PatchAppointmentBody(
    @Json(name = "vital_question")
    val vitalQuestion: List<String>? = null,
    @Json(name = "symptom_question")
    val symptomQuestion: List<String>? = null,
    @Json(name = "medication_question")
    val medicationQuestion: List<String>? = null,
    @Json(name = "lifestyle_question")
    val lifestyleQuestion: List<String>? = null,
    @Json(name = "activity_question")
    val activityQuestion: List<String>? = null,
    @Json(name = "other_question")
    val otherQuestion: List<String>? = null,
    @Json(name = "cause_risk_question")
    var causeRiskQuestion: List<String>? = null,
    @Json(name = "coping_living_question")
    var copingLivingQuestion: List<String>? = null,
    @Json(name = "diagnosis_treatment_question")
    var diagnosisTreatmentQuestion: List<String>? = null,
    @Json(name = "last_updated")
    val lastUpdated: Long =  System.currentTimeMillis()
)
