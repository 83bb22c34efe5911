/*
 * Pairs a date string with a mutable list of WaterEntry records, serialized through Moshi.
 */
package com.calnovex.patient.models.water

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DallaNexByDate(
    val date: String,
    val history: MutableList<WaterEntry>
)
