/*
 * Wraps a single required Attendee read from the JSON key "Attendee".
 */
package com.calnovex.models.video

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttendeeContainer(
    @Json(name = "Attendee") val attendee: Attendee,
)
