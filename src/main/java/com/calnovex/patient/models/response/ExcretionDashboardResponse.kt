/*
 * Wraps the bowel entries that arrive under the JSON key event; the list is non-null.
 */
package com.calnovex.patient.models.response

import com.calnovex.patient.models.bowel.Bowel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExcretionDashboardResponse(
    @Json(name = "event")
    val bowelData: List<Bowel>,

    )
