/*
 * Moshi serialises this JSON body holding one activity type string.
 */
package com.calnovex.patient.models.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogUserActivityRequest(
    val type: String
)
