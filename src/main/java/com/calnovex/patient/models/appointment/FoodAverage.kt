/*
 * Average food values for a topic; calories is null when it is not supplied.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FoodAverage(
    val calories: Double?,
)
