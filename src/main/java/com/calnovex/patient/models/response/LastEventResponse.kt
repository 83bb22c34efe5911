/*
 * Wraps the JSON "last_event" object as a string-keyed map of T values.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LastEventResponse<T>(
    @Json(name = "last_event") val lastEvent: Map<String, T>?
)
