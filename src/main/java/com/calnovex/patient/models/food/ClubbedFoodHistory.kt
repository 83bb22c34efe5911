/*
 * Pairs a date string and isDaily flag with mutable Food lists keyed by MealCategory.
 */
package com.calnovex.patient.models.food

import com.squareup.moshi.JsonClass

typealias History = MutableMap<MealCategory, MutableList<Food>>

@JsonClass(generateAdapter = true)
data class ClubbedFoodHistory(
    val date: String,
    val history: History,
    val isDaily: Boolean
)
