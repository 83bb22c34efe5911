/*
 * Holds the single archived flag read from a Moshi-parsed JSON object.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteFoodResponse(
    val archived: Boolean
)
