/*
 * Moshi JSON response wrapping one AppointmentTopicStats under summary.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppointmentStatsResponse(
    val summary: AppointmentTopicStats
)
