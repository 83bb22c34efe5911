/*
 * Immutable error value in which only message may be null; retryDelay maps to the JSON key
 * retry_delay.
 */
package com.calnovex.patient.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error (
    val message : String?,
    val code : String,
    val status : Int,
    @Json(name = "retry_delay")
    val retryDelay : Double,
    val prompt : String
)
