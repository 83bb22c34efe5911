/*
 * Moshi JSON request body carrying a list of ScheduledCompliance entries.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogScheduledComplianceRequest(
    val compliance: List<ScheduledCompliance>
)
