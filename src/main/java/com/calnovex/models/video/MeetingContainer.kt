package com.calnovex.models.video

import di.Json
import di.JsonClass

/**
 * Wraps a single Meeting under the "Meeting" key.
 */
@JsonClass(generateAdapter = true)
data class MeetingContainer(
    @Json(name = "Meeting")
    val meeting: Meeting
)
