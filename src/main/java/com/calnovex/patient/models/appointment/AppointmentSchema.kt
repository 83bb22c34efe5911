/*
 * Holds an id and a title with the same nine optional question lists, under the same snake_case
 * JSON keys, that Appointment carries. Moshi's code generation supplies its adapter from the
 * annotations.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike Appointment, every property is a val, so a parsed schema cannot have its lists
 * reassigned.
 */
@JsonClass(generateAdapter = true)
data class AppointmentSchema(
    val id: String,
    val title: String,
    @Json(name = "vital_question") val vitalQuestion: List<String>?,
    @Json(name = "symptom_question") val symptomQuestion: List<String>?,
    @Json(name = "medication_question") val medicationQuestion: List<String>?,
    @Json(name = "lifestyle_question") val lifestyleQuestion: List<String>?,
    @Json(name = "activity_question") val activityQuestion: List<String>?,
    @Json(name = "other_question") val otherQuestion: List<String>?,
    @Json(name = "cause_risk_question") val causeRiskQuestion: List<String>?,
    @Json(name = "coping_living_question") val copingLivingQuestion: List<String>?,
    @Json(name = "diagnosis_treatment_question") val diagnosisTreatmentQuestion: List<String>?
)
