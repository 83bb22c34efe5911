/*
 * Moshi JSON model holding three strings: id, title and type.
 */
package com.calnovex.patient.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientProfile(
    val id: String,
    val title: String,
    val type: String
)
