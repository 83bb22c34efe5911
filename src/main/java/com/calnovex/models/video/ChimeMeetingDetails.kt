/*
 * Holds the required JoinInfo and exposes derived meeting and attendee values that are recomputed
 * on every access.
 */
package com.calnovex.models.video

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChimeMeetingDetails(
    @Json(name = "JoinInfo") val joinInfo: JoinInfo,
) {
    val meeting get() = joinInfo.meeting.meeting.toSdkMeeting()
    val attendee get() = joinInfo.attendee.attendee.sessionAttendee
}
