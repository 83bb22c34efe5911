/*
 * Moshi JSON request body carrying a list of AsNeededCompliance entries.
 */
package com.calnovex.patient.models.medication

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogAsNeededComplianceRequest(
    val compliance: List<AsNeededCompliance>
)
