/*
 * Models the join payload as a required Attendee container and a required Meeting container.
 */
package com.calnovex.models.video

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JoinInfo(
    @Json(name = "Attendee")
    val attendee: AttendeeContainer,
    @Json(name = "Meeting")
    val meeting: MeetingContainer
)
