/*
 * Moshi JSON model holding a single name string.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NutrientUnit(
    val name: String
)
