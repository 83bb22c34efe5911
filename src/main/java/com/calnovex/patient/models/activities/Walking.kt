/*
 * Holds walking steps, minutes and activity entries, each defaulting to zero or an empty list.
 */
package com.calnovex.patient.models.activities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Walking(
    val steps: Int = 0,
    val minutes: Int = 0,
    val data: List<PhysicalActivity> = mutableListOf(),
)
