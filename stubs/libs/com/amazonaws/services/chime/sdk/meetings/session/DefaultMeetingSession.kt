/*
 * Stand-in for the Amazon Chime SDK's meeting session (software.aws.chimesdk:amazon-chime-sdk, not
 * served by Maven): the configuration built from the meeting and attendee, the session giving its
 * audio-video facade, and the session status. Only what app.video.ChimeMeetingController calls.
 */
package com.amazonaws.services.chime.sdk.meetings.session

import android.content.Context
import app.logging.Logger
import audiovideo.AudioVideoFacade

class CreateMeetingResponse(val meeting: Meeting)

class CreateAttendeeResponse(val attendee: Attendee)

class MeetingSessionConfiguration(
    val createMeetingResponse: CreateMeetingResponse,
    val createAttendeeResponse: CreateAttendeeResponse,
)

class DefaultMeetingSession(val configuration: MeetingSessionConfiguration, val logger: Logger, val context: Context) {
    val audioVideo = AudioVideoFacade(configuration.createAttendeeResponse.attendee, logger)
}

/**
 * Three codes only. The SDK's status codes are many more.
 */
enum class MeetingSessionStatusCode { OK, NetworkBecamePoor, Left }

class MeetingSessionStatus(val statusCode: MeetingSessionStatusCode?)
