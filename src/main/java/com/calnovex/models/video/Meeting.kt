/*
 * Holds the meeting fields read from JSON and converts them to the Amazon Chime SDK's own Meeting
 * type.
 */
package com.calnovex.models.video

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meeting(
    @Json(name = "ExternalMeetingId") val externalMeetingId: String,
    @Json(name = "MediaPlacement") val mediaPlacement: MediaPlacement,
    @Json(name = "MediaRegion") val mediaRegion: String,
    @Json(name = "MeetingId") val meetingId: String
) {

    /**
     * The arguments are passed by position, and three of them are Strings. A reordering would
     * still compile but would silently swap values.
     */
    fun toSdkMeeting(): com.amazonaws.services.chime.sdk.meetings.session.Meeting {
        return com.amazonaws.services.chime.sdk.meetings.session.Meeting(
                externalMeetingId, mediaPlacement.toSdkMediaPlacement(), mediaRegion, meetingId)
    }
}
