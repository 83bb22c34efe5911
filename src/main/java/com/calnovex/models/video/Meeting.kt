package com.calnovex.models.video

import di.JsonClass

/**
 * Capitalised property names match the JSON keys directly, so no renaming is needed.
 */
@JsonClass(generateAdapter = true)
data class Meeting(
    val ExternalMeetingId: String,
    val MediaPlacement: MediaPlacement,
    val MediaRegion: String,
    val MeetingId: String
) {

    /**
     * Converts to the Chime SDK Meeting; arguments are positional, so their order must follow that
     * constructor.
     */
    fun toSdkMeeting(): com.amazonaws.services.chime.sdk.meetings.session.Meeting {
        return com.amazonaws.services.chime.sdk.meetings.session.Meeting(
                ExternalMeetingId, MediaPlacement.toSdkMediaPlacement(), MediaRegion, MeetingId)
    }
}
