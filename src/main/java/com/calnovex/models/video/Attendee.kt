package com.calnovex.models.video

import com.squareup.moshi.JsonClass

/**
 * Capitalised property names match the JSON keys directly, so no renaming is needed.
 */
@JsonClass(generateAdapter = true)
data class Attendee(
    val AttendeeId: String,
    val ExternalUserId: String,
    val JoinToken: String
) {
    /** The Chime SDK attendee for the meeting session. */
    val sessionAttendee
        get() = com.amazonaws.services.chime.sdk.meetings.session.Attendee(AttendeeId, ExternalUserId, JoinToken)
}
