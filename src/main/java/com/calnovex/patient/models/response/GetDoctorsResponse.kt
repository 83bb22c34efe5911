/*
 * Holds the non-null list of doctors found under the JSON key provider.
 */
package com.calnovex.patient.models.response

import com.calnovex.core.models.Doctor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetDoctorsResponse(
    @Json(name = "provider")
    val doctors: List<Doctor>
)
