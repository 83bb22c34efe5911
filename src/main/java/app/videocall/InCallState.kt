/*
 * Snapshot of an active video call: meeting details, local and remote pause and connection flags,
 * call start, doctor name and stop flag.
 */
package app.videocall

import com.calnovex.models.video.ChimeMeetingDetails

data class InCallState(
    val details: ChimeMeetingDetails,
    val localAudioPaused: Boolean,
    val localVideoPaused: Boolean,
    val remoteVideoPaused: Boolean,
    val remoteAudioPaused: Boolean,
    val isRemoteVideoConnected: Boolean,
    val isRemoteAudioConnected: Boolean,
    val callStarted: Boolean,
    val doctorName: String?,
    val stopCall: Boolean
) : CallStateBase()
