/*
 * Models the activity dashboard: walking data, one ActivityInfo per activity kind, and an optional
 * event list.
 */
package com.calnovex.patient.models.activities

import com.calnovex.patient.models.learn.Article
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "event" fills data, and walking is the only parameter with a default value.
 */
@JsonClass(generateAdapter = true)
data class ActivityDashboardResponse(
    val walking: Walking = Walking(),
    val article: ActivityInfo<Article>,
    val exercise: ActivityInfo<GenericActivity>,
    val yoga: ActivityInfo<GenericActivity>,
    val mindfulness: ActivityInfo<GenericActivity>,
    @Json(name = "event") val data: List<PhysicalActivity>?
)
