/*
 * Profile symptoms: a required symptom list and id, plus optional other symptoms read from
 * "other_symptom".
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileData(val symptom: List<String>, @Json(name = "other_symptom") val otherSymptoms: List<String>?, val id: String)
