/*
 * Stand-in for the Amazon Chime SDK's meeting-session Meeting (software.aws.chimesdk:amazon-chime-sdk,
 * not served by Maven). Only what com.calnovex.models.video calls: the meeting's four values.
 */
package com.amazonaws.services.chime.sdk.meetings.session

data class Meeting(
    val externalMeetingId: String,
    val mediaPlacement: MediaPlacement,
    val mediaRegion: String,
    val meetingId: String
)
