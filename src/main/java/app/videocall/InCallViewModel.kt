/*
 * Holds the in-call screen state in LiveData and forwards user actions to a VideoCallController,
 * which it joins as listener when constructed. joinMeeting sets the first InCallState, either from
 * the details passed in or by loading the meeting and finding its provider in the doctor list.
 * Most later handlers copy that state with one flag changed, and onPauseClicked replaces it with
 * CallEndedState. onCleared stops the controller.
 */
package app.videocall

import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.content.ContentRepository
import logging.Logger
import app.meeting.MeetingRepository
import app.util.SingleLiveEvent
import app.video.VideoCallController
import app.video.VideoCallListener
import com.calnovex.models.video.ChimeMeetingDetails
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class InCallViewModel(
	private val chimeCallManager: VideoCallController,
	private val contentRepository: ContentRepository,
	private val repository: MeetingRepository,
	private val meetingId: String?,
	private val analytics: AnalyticsTracker
) : ViewModel(), VideoCallListener {

	override fun onPositionChanged(currentPosition: Int, totalSeconds: Int) {
		// The pair is published as (currentPosition, totalSeconds), so 30 and 120 become 30 to
		// 120.
		videoSizeEvents.value = currentPosition to totalSeconds
	}

	/**
	 * This is null when uiState is empty or holds CallEndedState or CallErrorState, so every
	 * handler guarded by currentState?.let then does nothing.
	 */
	private val currentState: InCallState?
		get() = uiState.value as? InCallState

	override fun onPlayClicked() {
		currentState?.let {
			uiState.value = it.copy(isRemoteAudioConnected = true)
		}
	}

	val uiState = MutableLiveData<CallStateBase>()
	val videoSizeEvents = SingleLiveEvent<Pair<Int, Int>>()

	override fun setMuted(isMuted: Boolean) {
		currentState?.let {
			uiState.value = it.copy(remoteVideoPaused = isMuted)
		}
	}

	override fun onPauseClicked() {
		// Replacing the whole state makes currentState null, so later copy-based handlers and
		// toggles become no-ops.
		uiState.value = CallEndedState
	}

	override fun setFullscreen(isFullScreen: Boolean) {
		currentState?.let {
			uiState.value = it.copy(remoteAudioPaused = isFullScreen)
		}
	}

	override fun onStopClicked() {
		currentState?.let {
			uiState.value = it.copy(isRemoteVideoConnected = true)
		}
	}

	init {
		// Callbacks can arrive before joinMeeting sets a state, and they are ignored until it
		// does.
		chimeCallManager.setListener(this)
	}

	fun bindVideoViews(localVideoContainer: FrameLayout, remoteVideoContainer: FrameLayout) {
		chimeCallManager.attachViews(localVideoContainer, remoteVideoContainer)
	}

	fun flipCamera() = chimeCallManager.hideControls()

	fun releaseVideoViews() {
		chimeCallManager.hideControls()
	}

	override fun onCleared() {
		super.onCleared()
		chimeCallManager.stop()
	}

	fun joinMeeting(meeting: ChimeMeetingDetails?, provider: String?) {
		// Once an InCallState exists, repeat calls keep its flags. After an error state,
		// currentState is null again, so a retry can proceed.
		if (currentState != null) {
			return
		}
		if (meeting != null && !provider.isNullOrEmpty()) {
			uiState.value = InCallState(meeting, false, false, false, false, false, false, false, provider, false)
			return
		}
		if (meetingId != null) {
			// If the details are incomplete and meetingId is null, uiState keeps whatever it held.
			viewModelScope.launch {
				try {
					val details = repository.getMeeting(meetingId)
					// The flow emits the whole doctor list; only its first emission is searched
					val providerModel = contentRepository.getDoctors(meetingId).catch {
						// After this handler the flow completes empty, so firstOrNull gives null
						// and the else branch posts CallErrorState a second time.
						uiState.postValue(CallErrorState(null))
						Logger.error(it)
					}.firstOrNull()?.firstOrNull { it.provider == details.provider }
					if (providerModel != null) {
						// postValue queues the update for the main thread because this runs inside
						// a coroutine.
						uiState.postValue(
							InCallState(details.meeting, false, false, false, false, false, false, false, providerModel.name, false)
						)
					} else {
						uiState.postValue(CallErrorState(null))
					}
				} catch (e: Exception) {
					uiState.postValue(CallErrorState(null))
					Logger.error(e)
				}
			}
		}
	}

	fun endCall() = chimeCallManager.startVideo()


	fun resumeCall() {
		chimeCallManager.onResume()
		currentState?.let {
			// The stored paused flags pick which controller call re-applies the local audio and
			// video settings after onResume.
			if (it.localAudioPaused) {
				chimeCallManager.showControls()
			} else {
				chimeCallManager.toggleMute()
			}
			if (it.localVideoPaused) {
				chimeCallManager.leaveMeeting()
			} else {
				chimeCallManager.release()
			}
		}
	}

	fun startCall(meeting: ChimeMeetingDetails, localVideoContainer: FrameLayout, remoteVideoContainer: FrameLayout) {
		viewModelScope.launch {
			chimeCallManager.joinMeeting(meeting, localVideoContainer, remoteVideoContainer)
			// The state is read after joinMeeting returns, so callStarted is not set if the call
			// ended meanwhile.
			currentState?.let {
				uiState.postValue(it.copy(callStarted = true))
			}
		}
	}

	fun stopCall() = chimeCallManager.stop()

	fun toggleVideo() {
		currentState?.let {
			// The controller's connection check picks the branch, not the stored localVideoPaused
			// flag.
			if (chimeCallManager.isConnected()) {
				chimeCallManager.release()
				uiState.value = it.copy(localVideoPaused = false)
				analytics.trackEvent("call_unpause_video")
			} else {
				chimeCallManager.leaveMeeting()
				uiState.value = it.copy(localVideoPaused = true)
				analytics.trackEvent("call_pause_video")
			}
		}
	}

	fun toggleMute() {
		currentState?.let {
			if (chimeCallManager.isActive()) {
				chimeCallManager.toggleMute()
				uiState.value = it.copy(localAudioPaused = false)
				analytics.trackEvent("call_unmute")
			} else {
				chimeCallManager.showControls()
				uiState.value = it.copy(localAudioPaused = true)
				analytics.trackEvent("call_mute")
			}
		}
	}

}
