/*
 * Stand-in for the Amazon Chime SDK's audio-video facade and its observer and attendee types
 * (software.aws.chimesdk:amazon-chime-sdk, not served by Maven), under the names the app calls
 * them. It connects nothing: shortly after starting (on the main thread, as a connection takes a
 * moment) it tells the observers the audio session started and the local attendee joined; the local
 * camera becomes a video tile, and mute, camera and device choices are kept as state.
 */
package audiovideo

import android.os.Handler
import android.os.Looper
import app.logging.Logger
import com.amazonaws.services.chime.sdk.meetings.session.Attendee
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatus
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatusCode
import contentshare.ContentShareObserver
import devices.CallDeviceType
import devices.Device
import devices.DeviceController
import devices.DeviceListCallback
import video.PauseState
import video.VideoTileObserver
import video.VideoTileState
import video.VideoTileView

class AttendeeInfo(val attendeeId: String, val externalUserId: String)

class SignalUpdate(val attendeeInfo: AttendeeInfo)

class VolumeUpdate(val attendeeInfo: AttendeeInfo)

interface AudioVideoObserver {
    fun onAudioSessionConnecting(reconnecting: Boolean)
    fun onAudioSessionStarted(reconnecting: Boolean)
    fun onAudioSessionDropped()
    fun onAudioSessionStopped(sessionStatus: MeetingSessionStatus)
    fun onAudioSessionCancelReconnect()
    fun onConnectionRecovered()
    fun onConnectionPoor()
    fun onVideoSessionConnecting()
    fun onSessionRecovered(sessionStatus: MeetingSessionStatus)
    fun onVideoSessionStopped(sessionStatus: MeetingSessionStatus)
}

class AudioVideoFacade(private val attendee: Attendee, private val logger: Logger) : DeviceController {
    private val audioVideoObservers = mutableSetOf<AudioVideoObserver>()
    private val deviceObservers = mutableSetOf<DeviceListCallback>()
    private val realtimeObservers = mutableSetOf<ContentShareObserver>()
    private val tileObservers = mutableSetOf<VideoTileObserver>()
    /**
     * A fixed one-entry list, whereas the SDK reports the audio devices actually present.
     */
    private val devices = listOf(Device("Built-in speaker", CallDeviceType.AUDIO_BUILTIN_SPEAKER))
    private val localTile get() = VideoTileState(LOCAL_TILE_ID, attendee.attendeeId, 640, 480, PauseState.Unpaused, true)

    var started = false
        private set
    var localVideoOn = false
        private set
    var muted = false
        private set
    var frontCamera = true
        private set
    var selectedDevice: Device? = null
        private set
    val boundViews = mutableMapOf<Int, VideoTileView>()
    val pausedTiles = mutableSetOf<Int>()

    fun addAudioVideoObserver(observer: AudioVideoObserver) { audioVideoObservers += observer }
    fun removeAudioVideoObserver(observer: AudioVideoObserver) { audioVideoObservers -= observer }
    override fun addListener(observer: DeviceListCallback) { deviceObservers += observer }
    override fun removeListener(observer: DeviceListCallback) { deviceObservers -= observer }
    fun addContentShareObserver(observer: ContentShareObserver) { realtimeObservers += observer }
    fun removeContentShareObserver(observer: ContentShareObserver) { realtimeObservers -= observer }
    fun addVideoTileObserver(observer: VideoTileObserver) { tileObservers += observer }
    fun removeVideoTileObserver(observer: VideoTileObserver) { tileObservers -= observer }

    fun start() {
        started = true
        logger.info(TAG, "session started for ${attendee.attendeeId}")
        Handler(Looper.getMainLooper()).postDelayed({
            if (!started) return@postDelayed
            audioVideoObservers.toList().forEach { it.onAudioSessionStarted(false) }
            realtimeObservers.toList().forEach { it.onAttendeesJoined(arrayOf(AttendeeInfo(attendee.attendeeId, attendee.externalUserId))) }
            deviceObservers.toList().forEach { it.onDevicesChanged(devices.toMutableList()) }
        }, CONNECT_DELAY_MS)
    }

    fun stop() {
        if (!started) return
        started = false
        localVideoOn = false
        logger.info(TAG, "session stopped")
        val status = MeetingSessionStatus(MeetingSessionStatusCode.Left)
        audioVideoObservers.toList().forEach { it.onAudioSessionStopped(status); it.onVideoSessionStopped(status) }
    }

    /** Starts the local camera: its tile is added. */
    fun resumeAudio() {
        if (!started || localVideoOn) return
        localVideoOn = true
        tileObservers.toList().forEach { it.onVideoTileAdded(localTile) }
    }

    /** Stops the local camera: its tile is removed. */
    fun pauseAudio() {
        if (!localVideoOn) return
        localVideoOn = false
        tileObservers.toList().forEach { it.onVideoTileRemoved(localTile) }
    }

    /** Starts receiving remote video; with no remote attendee here, no tile comes. */
    fun startLocalAudio() = Unit

    fun stopLocalAudio() = Unit

    override fun getDevices(): List<Device> = devices

    /**
     * Only records the choice, whereas the SDK also routes audio to the chosen device.
     */
    override fun selectDevice(device: Device) { selectedDevice = device }

    fun bindVideoView(view: VideoTileView, tileId: Int) { boundViews[tileId] = view }

    fun unbindVideoTile(tileId: Int) { boundViews.remove(tileId) }

    fun pauseVideoTile(tileId: Int) { pausedTiles += tileId }

    fun resumeVideoTile(tileId: Int) { pausedTiles -= tileId }

    /** Mutes the local microphone. */
    fun startContentShare() { muted = true }

    /** Unmutes the local microphone. */
    fun stopContentShare() { muted = false }

    /** Switches between the front and back camera. */
    override fun refresh() { frontCamera = !frontCamera }

    private companion object {
        const val TAG = "AudioVideo"
        const val LOCAL_TILE_ID = 1
        const val CONNECT_DELAY_MS = 200L
    }
}
