/*
 * Stand-in for the Amazon Chime SDK's meeting-session MediaPlacement (software.aws.chimesdk:amazon-chime-sdk,
 * not served by Maven). Only what com.calnovex.models.video calls: the four URLs it passes.
 */
package com.amazonaws.services.chime.sdk.meetings.session

data class MediaPlacement(
    val audioFallbackUrl: String,
    val audioHostUrl: String,
    val signalingUrl: String,
    val turnControlUrl: String
)
