/*
 * Implements CallbackRegistry by forwarding to the audio meeting objects. Adding and removing a
 * Callbacks observer go to the audio listener's device-added and device-removed hooks. Each status
 * query returns the Boolean from the audio controller's setAudioEnabled call.
 */
package app.callbacks

import app.meeting.MeetingControl
import app.meeting.MeetingEventListener
import video.VideoClientController
import video.VideoClientObserver

class MediaControlBridge(
    private val audioController: MeetingControl,
    private val audioObserver: MeetingEventListener,
    private val videoController: VideoClientController,
    private val videoObserver: VideoClientObserver
) : CallbackRegistry {

    override fun isEnabled(): Boolean {
        return audioController.setAudioEnabled(false)
    }

    override fun addCallback(observer: Callbacks) {
        audioObserver.onDeviceAdded(observer)
    }

    override fun isRunning(): Boolean {
        return audioController.setAudioEnabled(true)
    }

    override fun removeCallback(observer: Callbacks) {
        audioObserver.onDeviceRemoved(observer)
    }
}
