/*
 * Stand-in for the Amazon Chime SDK's meeting-session Attendee (software.aws.chimesdk:amazon-chime-sdk,
 * not served by Maven). Only what com.calnovex.models.video calls: the three join values.
 */
package com.amazonaws.services.chime.sdk.meetings.session

data class Attendee(val attendeeId: String, val externalUserId: String, val joinToken: String)
