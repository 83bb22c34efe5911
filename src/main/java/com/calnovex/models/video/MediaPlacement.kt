/*
 * Holds a meeting's media URLs as parsed from JSON and converts them to the Chime SDK's media
 * placement. Only the audio fallback, audio host, signaling and TURN control URLs are passed on.
 */
package com.calnovex.models.video

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaPlacement(
    val AudioFallbackUrl: String,
    val AudioHostUrl: String,
    val ScreenDataUrl: String,
    val ScreenSharingUrl: String,
    val ScreenViewingUrl: String,
    val SignalingUrl: String,
    val TurnControlUrl: String
) {
    /** The Chime SDK media placement for the meeting session. */
    fun toSdkMediaPlacement() = com.amazonaws.services.chime.sdk.meetings.session.MediaPlacement(
        AudioFallbackUrl, AudioHostUrl, SignalingUrl, TurnControlUrl
    )
}
