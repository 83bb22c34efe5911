/*
 * Wraps a Meeting under one more "Meeting" key in the JSON.
 */
package com.calnovex.models.video

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeetingContainer(
    @Json(name = "Meeting")
    val meeting: Meeting
)
