/*
 * Adapts a Chime meeting session to the app's VideoCallController and receives the session's
 * audio, video, device, content-share and tile callbacks itself. joinMeeting creates the session
 * and registers this object before starting it. Calls that reach the session go through audioVideo
 * with safe calls, so they do nothing until joinMeeting has run. Callbacks record the local and
 * remote tile and attendee ids, bind tiles into the two containers and forward remote-side events
 * to the VideoCallListener. Tiles reported before the containers exist are bound later by
 * attachViews, and stop unbinds tiles and unregisters the observers.
 */
package app.video

import android.app.Application
import android.widget.FrameLayout
import app.logging.LogLevel
import app.logging.LogcatLogger
import com.amazonaws.services.chime.sdk.meetings.session.CreateAttendeeResponse
import com.amazonaws.services.chime.sdk.meetings.session.CreateMeetingResponse
import com.amazonaws.services.chime.sdk.meetings.session.DefaultMeetingSession
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionConfiguration
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatus
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatusCode
import com.calnovex.models.video.ChimeMeetingDetails
import devices.CallDeviceType
import devices.Device
import devices.DeviceListCallback
import contentshare.ContentShareObserver
import logging.Logger
import audiovideo.AttendeeInfo
import audiovideo.AudioVideoFacade
import audiovideo.AudioVideoObserver
import audiovideo.SignalUpdate
import audiovideo.VolumeUpdate
import video.VideoTileObserver
import video.VideoTileState
import video.VideoTileView

internal class ChimeMeetingController(
    private val applicationContext: Application,
) : VideoCallController, AudioVideoObserver, DeviceListCallback, ContentShareObserver, VideoTileObserver {

    /**
     * While this is null, every forward is skipped, because each listener call is a safe call.
     */
    private var listener: VideoCallListener? = null
    /**
     * Null until joinMeeting creates a session; stop leaves it set.
     */
    private var audioVideo: AudioVideoFacade? = null

    /**
     * Both joinMeeting and attachViews replace these containers. A null container makes bindTile
     * skip binding.
     */
    private var localVideoContainer: FrameLayout? = null
    private var remoteVideoContainer: FrameLayout? = null

    /**
     * Set by onVideoTileAdded. Only one remote tile is tracked, so a later remote tile replaces
     * the earlier id. attachViews uses these ids to bind late, and stop uses them to unbind.
     */
    private var remoteTileId: Int? = null
    private var localTileId: Int? = null

    /**
     * isActive returns contentSharing and isConnected returns audioPaused. They change only
     * through showControls and toggleMute, and through leaveMeeting and release.
     */
    private var contentSharing: Boolean = false
    private var audioPaused: Boolean = false

    /**
     * localAttendeeId is set at the end of joinMeeting. remoteAttendeeId is the last joined
     * attendee whose id differs from it, and it filters mute, unmute and leave events.
     */
    private var localAttendeeId: String? = null
    private var remoteAttendeeId: String? = null

    /**
     * Creates a new tile view, adds it to the container and binds the tile to it. With a null
     * container nothing is added or bound, but the caller still keeps the tile id so attachViews
     * can bind it later. Local tiles pass true for zOrderMediaOverlay and remote tiles pass false.
     */
    private fun bindTile(container: FrameLayout?, tileId: Int, zOrderMediaOverlay: Boolean) {
        container?.let {
            val videoTileView = createTileView(it)
            videoTileView.setZOrderMediaOverlay(zOrderMediaOverlay)
            it.addView(videoTileView)
            audioVideo?.bindVideoView(videoTileView, tileId)
        }
    }

    /**
     * The tile fills the container's width, and its height wraps the content.
     */
    private fun createTileView(parent: FrameLayout): VideoTileView {
        return VideoTileView(parent.context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    /**
     * Binds tiles that were reported before the containers were available, using the same overlay
     * choice as onVideoTileAdded.
     */
    override fun attachViews(localVideoContainer: FrameLayout, remoteVideoContainer: FrameLayout) {
        this.localVideoContainer = localVideoContainer
        this.remoteVideoContainer = remoteVideoContainer

        localTileId?.let { bindTile(localVideoContainer, it, true) }
        remoteTileId?.let { bindTile(remoteVideoContainer, it, false) }
    }

    // Picks the first available device in order: Bluetooth, wired headset, speaker, handset.
    override fun onDevicesChanged(freshAudioDeviceList: MutableList<Device>) {
        Logger.log("Audio Device Changed")
        // Each return sits inside an inline also lambda, so it exits onDevicesChanged, and only
        // one device is selected per call. For an empty list or a list with none of the four
        // types, nothing is selected.
        freshAudioDeviceList.firstOrNull {
            it.type == CallDeviceType.AUDIO_BLUETOOTH
        }?.also {
            audioVideo?.selectDevice(it)
            Logger.log("Audio Device Selected ${it.type} ${it.label}")
            return
        }

        freshAudioDeviceList.firstOrNull {
            it.type == CallDeviceType.AUDIO_WIRED_HEADSET
        }?.also {
            audioVideo?.selectDevice(it)
            Logger.log("Audio Device Selected ${it.type} ${it.label}")
            return
        }

        freshAudioDeviceList.firstOrNull {
            it.type == CallDeviceType.AUDIO_BUILTIN_SPEAKER
        }?.also {
            audioVideo?.selectDevice(it)
            Logger.log("Audio Device Selected ${it.type} ${it.label}")
            return
        }

        freshAudioDeviceList.firstOrNull {
            it.type == CallDeviceType.AUDIO_HANDSET
        }?.also {
            audioVideo?.selectDevice(it)
            Logger.log("Audio Device Selected ${it.type} ${it.label}")
            return
        }
    }

    override fun onVideoSessionStopped(sessionStatus: MeetingSessionStatus) {
        Logger.log("onVideoSessionStopped ${sessionStatus.statusCode}")
    }

    override fun joinMeeting(
        meetingResponse: ChimeMeetingDetails,
        localVideoContainer: FrameLayout,
        remoteVideoContainer: FrameLayout,
    ) {
        // The containers are stored before the session starts, so tiles reported once it runs can
        // be bound at once.
        this.localVideoContainer = localVideoContainer
        this.remoteVideoContainer = remoteVideoContainer

        val configuration = MeetingSessionConfiguration(
            CreateMeetingResponse(meetingResponse.meeting),
            CreateAttendeeResponse(meetingResponse.attendee),
        )

        val logger = LogcatLogger(LogLevel.DEBUG)

        audioVideo =
            DefaultMeetingSession(configuration, logger, applicationContext).audioVideo
        // This object is registered for all four callback kinds before start(), so events raised
        // by starting the session reach it.
        audioVideo?.addAudioVideoObserver(this)
        audioVideo?.addListener(this)
        audioVideo?.addContentShareObserver(this)
        audioVideo?.addVideoTileObserver(this)

        // Starts the session, resumes received audio, starts sending local audio, then asks for
        // the devices. Selection itself happens in onDevicesChanged.
        audioVideo?.start()
        audioVideo?.resumeAudio()
        audioVideo?.startLocalAudio()
        audioVideo?.getDevices()

        // This is assigned after start(), and onAttendeesJoined ignores every attendee while it is
        // still null.
        localAttendeeId = meetingResponse.attendee.attendeeId
    }

    /**
     * Pauses audio without stopping the session; audioPaused records this, and release undoes
     * both.
     */
    override fun leaveMeeting() {
        audioVideo?.pauseAudio()
        audioPaused = true
    }

    /**
     * Snapshots are ignored, so remoteAttendeeId is learned only from onAttendeesJoined.
     */
    override fun onAttendeesSnapshot(attendeeInfo: Array<out AttendeeInfo>) {
    }

    /**
     * Starts content sharing and sets contentSharing; toggleMute reverses both.
     */
    override fun showControls() {
        audioVideo?.startContentShare()
        contentSharing = true
    }

    /**
     * Only refreshes the session, and no flags change.
     */
    override fun hideControls() {
        audioVideo?.refresh()
    }

    fun getListener(): VideoCallListener? {
        return listener
    }

    /**
     * Only the tracked remote attendee sends setFullscreen(true). For example, with
     * remoteAttendeeId "b", a batch muting "a" and "b" logs both ids but calls the listener once.
     * Nothing is forwarded before a remote attendee has joined.
     */
    override fun onAttendeesMuted(attendeeInfo: Array<out AttendeeInfo>) {
        attendeeInfo.forEach {
            Logger.log("Attendee muted ${it.attendeeId}")
            if (remoteAttendeeId != null && remoteAttendeeId == it.attendeeId) {
                listener?.setFullscreen(true)
            }
        }
    }

    /**
     * Acts only once a remote tile is known. It pauses that tile, then runs leaveMeeting and
     * showControls, so audioPaused and contentSharing both become true. onResume runs the reverse
     * sequence.
     */
    override fun startVideo() {
        remoteTileId?.let {
            audioVideo?.pauseVideoTile(it)
            leaveMeeting()
            showControls()
        }
    }

    override fun isConnected(): Boolean {
        return audioPaused
    }

    override fun onSignalUpdated(signalUpdates: Array<out SignalUpdate>) {
    }

    /**
     * Signal and volume updates are ignored.
     */
    override fun onVolumeUpdated(volumeUpdates: Array<out VolumeUpdate>) {
    }

    override fun onVideoSessionConnecting() {
        Logger.log("onVideoSessionStartedConnecting")
    }

    override fun isActive(): Boolean {
        return contentSharing
    }

    /**
     * Keeps the last attendee in the batch whose id is not the local one. For example, with local
     * "a", a batch of "a", "b", "c" leaves remoteAttendeeId as "c". Nothing is recorded while
     * localAttendeeId is null or empty.
     */
    override fun onAttendeesJoined(attendeeInfo: Array<out AttendeeInfo>) {
        attendeeInfo.forEach {
            Logger.log("New attendee joined ${it.attendeeId}")
            if (!localAttendeeId.isNullOrEmpty() && it.attendeeId != localAttendeeId) {
                remoteAttendeeId = it.attendeeId
            }
        }
    }

    override fun onAudioSessionConnecting(reconnecting: Boolean) {
        Logger.log("onAudioSessionStartedConnecting $reconnecting")
    }

    /**
     * Only an OK status is forwarded, as onStopClicked. Other statuses are only logged.
     */
    override fun onSessionRecovered(sessionStatus: MeetingSessionStatus) {
        if (sessionStatus.statusCode == MeetingSessionStatusCode.OK) {
            listener?.onStopClicked()
        }
        Logger.log("onConnectionRecovered ${sessionStatus.statusCode}")
    }

    override fun onAudioSessionCancelReconnect() {
        Logger.log("onAudioSessionCancelledReconnect")
    }

    override fun onAudioSessionDropped() {
        Logger.log("onAudioSessionDropped")
    }

    /**
     * Only a first start is forwarded, as onPlayClicked; a reconnection is only logged.
     */
    override fun onAudioSessionStarted(reconnecting: Boolean) {
        if (!reconnecting) {
            listener?.onPlayClicked()
        }
        Logger.log("onAudioSessionStarted $reconnecting")
    }

    /**
     * Resumes audio and clears audioPaused, undoing leaveMeeting.
     */
    override fun release() {
        audioVideo?.resumeAudio()
        audioPaused = false
    }

    /**
     * Only the tracked remote attendee leaving calls onPauseClicked. remoteAttendeeId is not
     * cleared here.
     */
    override fun onAttendeesLeft(attendeeInfo: Array<out AttendeeInfo>) {
        attendeeInfo.forEach {
            Logger.log("Attendee left ${it.attendeeId}")

            if (remoteAttendeeId != null && remoteAttendeeId == it.attendeeId) {
                listener?.onPauseClicked()
            }
        }
    }

    /**
     * With a remote tile known, resumes that tile and then runs release and toggleMute, which
     * clears both audioPaused and contentSharing.
     */
    override fun onResume() {
        remoteTileId?.let {
            audioVideo?.resumeVideoTile(it)
            release()
            toggleMute()
        }
    }

    override fun onConnectionPoor() {
        Logger.log("onConnectionBecamePoor")
    }

    /**
     * Mirrors onAttendeesMuted: when the tracked remote attendee unmutes, the listener gets
     * setFullscreen(false).
     */
    override fun onAttendeesUnmuted(attendeeInfo: Array<out AttendeeInfo>) {
        attendeeInfo.forEach {
            Logger.log("Attendee un-muted ${it.attendeeId}")
            if (remoteAttendeeId != null && remoteAttendeeId == it.attendeeId) {
                listener?.setFullscreen(false)
            }
        }
    }

    /**
     * Replaces the listener. Passing null stops all forwarding.
     */
    override fun setListener(listener: VideoCallListener?) {
        this.listener = listener
    }

    override fun onVideoTileResumed(tileState: VideoTileState) {
        Logger.log("New Video Tile Resumed ${tileState.isLocalTile} ${tileState.tileId}")
    }

    /**
     * Teardown runs in this order: audio is paused and local audio stopped, both known tiles are
     * unbound, the session is stopped, and only then are the four observers removed. Tile ids,
     * attendee ids, containers and audioVideo keep their values.
     */
    override fun stop() {
        audioVideo?.pauseAudio()
        audioVideo?.stopLocalAudio()

        localTileId?.let { audioVideo?.unbindVideoTile(it) }
        remoteTileId?.let { audioVideo?.unbindVideoTile(it) }

        audioVideo?.stop()
        audioVideo?.removeAudioVideoObserver(this)
        audioVideo?.removeListener(this)
        audioVideo?.removeVideoTileObserver(this)
        audioVideo?.removeContentShareObserver(this)
    }

    /**
     * Stops content sharing and clears contentSharing, undoing showControls.
     */
    override fun toggleMute() {
        audioVideo?.stopContentShare()
        contentSharing = false
    }

    override fun onVideoTileSizeChanged(tileState: VideoTileState) {
        Logger.log("New Video Tile size changed isLocal: ${tileState.isLocalTile} ${tileState.tileId}")
        val tileId = tileState.tileId

        // Only the tracked remote tile's size is forwarded, as height then width to
        // onPositionChanged, the same order onVideoTileAdded uses.
        if (remoteTileId != null && tileId == remoteTileId) {
            Logger.log("Remote Video Size %d %d", tileState.videoStreamContentHeight, tileState.videoStreamContentWidth)
            listener?.onPositionChanged(tileState.videoStreamContentHeight, tileState.videoStreamContentWidth)
        }
    }

    override fun onConnectionRecovered() {
        Logger.log("onConnectionRecovered")
    }

    override fun onAudioSessionStopped(sessionStatus: MeetingSessionStatus) {
        Logger.log("onAudioSessionStopped ${sessionStatus.statusCode}")
    }

    override fun onVideoTileAdded(tileState: VideoTileState) {
        Logger.log("New Video Tile Added isLocal: ${tileState.isLocalTile} ${tileState.tileId}")
        // A local tile is stored and bound with overlay true. For a remote tile, the listener
        // first gets its height and width, then the id is stored, the tile is bound, and
        // setMuted(false) is sent.
        if (tileState.isLocalTile) {
            this.localTileId = tileState.tileId
            bindTile(localVideoContainer, tileState.tileId, true)
        } else {
            listener?.onPositionChanged(tileState.videoStreamContentHeight, tileState.videoStreamContentWidth)
            remoteTileId = tileState.tileId
            bindTile(remoteVideoContainer, tileState.tileId, false)
            listener?.setMuted(false)
        }
    }

    override fun onVideoTileRemoved(tileState: VideoTileState) {
        Logger.log("Video Tile Removed ${tileState.isLocalTile} ${tileState.tileId}")
        val tileId = tileState.tileId

        // Only the tracked remote tile is handled: it is unbound, every view in the remote
        // container is removed, and setMuted(true) is sent. remoteTileId keeps its value.
        if (remoteTileId != null && tileId == remoteTileId) {
            audioVideo?.unbindVideoTile(tileState.tileId)
            remoteVideoContainer?.removeAllViews()
            listener?.setMuted(true)
        }
    }

    override fun onVideoTilePaused(tileState: VideoTileState) {
        Logger.log("Video Tile Paused ${tileState.isLocalTile} ${tileState.tileId}")
    }
}
