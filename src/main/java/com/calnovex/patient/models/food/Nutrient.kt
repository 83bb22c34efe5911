/*
 * Holds a nutrient's id, two names and unit, read and written through NutrientJsonAdapter.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Nutrient(
  val id: Int,
  val name: String,
  val shortestName: String,
  val nutrientUnit: NutrientUnit
)
