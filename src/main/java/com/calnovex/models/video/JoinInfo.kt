package com.calnovex.models.video

import di.Json
import di.JsonClass

/**
 * Keys are capitalised in JSON, mapped to lowercase properties.
 */
@JsonClass(generateAdapter = true)
data class JoinInfo(
    @Json(name = "Attendee")
    val attendee: AttendeeContainer,
    @Json(name = "Meeting")
    val meeting: MeetingContainer
)
