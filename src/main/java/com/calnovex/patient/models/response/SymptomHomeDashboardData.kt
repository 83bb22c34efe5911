/*
 * Bundles a symptom's events with its content for a home dashboard.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SymptomHomeDashboardData(val event: List<SymptomEvent>, val content: SymptomContent)
