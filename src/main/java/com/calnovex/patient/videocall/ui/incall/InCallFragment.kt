/*
 * Runs the screen for an active video call, turning call state from InCallViewModel into the local
 * and remote pause and mute indicators, the call controls and the remote video size. In
 * onViewCreated the video containers are bound and uiState is observed. The first InCallState that
 * is not yet started leads to a permission request, and only full approval reaches startCall.
 * Doctor info events are observed 300 ms later, and a Joined event passes the meeting details to
 * joinMeeting. Denied permissions open a dialog leading to app settings; the result is checked
 * again there before the call is retried.
 */
package com.calnovex.patient.videocall.ui.incall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.dialog.SimpleConfirmationDialog
import com.calnovex.models.video.ChimeMeetingDetails
import com.calnovex.patient.videocall.databinding.FragmentInCallBinding
import com.calnovex.patient.videocall.R
import analytics.AnalyticsTracker
import app.videocall.CallStateBase
import app.videocall.InCallState
import app.videocall.InCallViewModel
import app.doctorinfo.CallEvent
import app.doctorinfo.DoctorInfoViewModel
import ktx.animateFade
import ktx.animateFadeIn
import ktx.animateSlide
import ktx.animateSlideIn
import extensions.hide
import extensions.resolveColor
import extensions.setVisible
import app.res.ids.showPrimaryToast
import extensions.viewBinding
import logging.Logger
import app.setup.PermissionHelper
import app.storage.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Implements Observer itself so the fragment can be passed straight to uiState.observe, making
 * onChanged the single place where call state is rendered.
 */
class InCallFragment : BaseFragment(R.layout.fragment_in_call), Observer<CallStateBase> {
    private val binding by viewBinding(FragmentInCallBinding::bind)
    private val inCallViewModel by viewModel<InCallViewModel>()
    private val doctorInfoViewModel by sharedViewModel<DoctorInfoViewModel>()
    /**
     * Sent with the app settings intent; onActivityResult only reacts to results carrying this
     * value.
     */
    private val requestCode = 3

    /**
     * Milliseconds the controls stay on screen before the auto-hide animation starts.
     */
    private val hideDelay = 5000L
    /**
     * Holds the pending auto-hide so a new one can cancel it, keeping at most one countdown alive.
     */
    private var hideButtonsJob: Job? = null

    /**
     * Kept so the dialog's buttons and onActivityResult can dismiss it, and so
     * startCallWithDetails can skip prompting while it is showing.
     */
    private var permissionDialog: SimpleConfirmationDialog? = null
    /**
     * True during the five-second window after the first back press, when a second press ends the
     * call.
     */
    private var isDisconnecting = false
    private val analytics: AnalyticsTracker by inject()
    private val permissionHelper: PermissionHelper by inject()
    private val userPreferences: UserPreferences by inject()

    /**
     * Receives localVideoPaused from onChanged. When paused, it dims the local preview with the
     * overlay colour and switches the button to its resume icon and text; otherwise it clears the
     * tint and restores the pause button.
     */
    private fun updateMuteState(isMuted: Boolean) {
        with(binding) {
            if (!isMuted) {

                localPauseIndicatorIv.hide()
                localVideoContainer.foreground = null
                pauseBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_pause, 0, 0)
                pauseBtn.setText(R.string.pause_video)
            } else {
                localPauseIndicatorIv.setVisible(true)
                localVideoContainer.foreground =
                    ColorDrawable(pauseBtn.resolveColor(R.color.overlay))

                pauseBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_play, 0, 0)
                pauseBtn.setText(R.string.resume_video)
            }
        }
    }

    /**
     * Receives localAudioPaused. bringToFront keeps the mute indicator drawn above the local video
     * inside its container.
     */
    private fun updateAudioState(isMuted: Boolean) {
        with(binding) {
            if (!isMuted) {
                localMuteIndicatorIv.setVisible(false)
                muteBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_mic, 0, 0)
                muteBtn.setText(R.string.mute)
            } else {
                localMuteIndicatorIv.setVisible(true)
                localMuteIndicatorIv.bringToFront()
                muteBtn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_mic_off, 0, 0)
                muteBtn.setText(R.string.unmute)
            }
        }
    }

    /**
     * Picks one of four layouts for the remote status text. Both streams off uses the large icon
     * and centres the text vertically. Video only does the same with the small icon. Audio only
     * keeps the video undimmed, shows the overlay and pins the text to the container bottom.
     * Neither off sets message to 0, which hides the text.
     */
    private fun updateRemoteState(isVideoOff: Boolean, isAudioOff: Boolean) {
        with(binding) {
            var message: Int
            // Starts at 0 because the case with both streams on never sets it, and there it goes
            // unused.
            var icon: Int = 0
            var layoutParams: ConstraintLayout.LayoutParams

            if (isAudioOff && isVideoOff) {
                icon = R.drawable.ic_video_off
                message = R.string.video_paused_audio_paused
                remoteVideoContainer.foreground = ColorDrawable(root.resolveColor(R.color.overlay_dark))
                remoteOverlay.setVisible(false)
                layoutParams = remoteStatusTv.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = R.id.remoteVideoContainer
                // Constraining both top and bottom to the remote container centres the text
                // vertically over the dimmed video.
                layoutParams.bottomToBottom = layoutParams.topToTop

            } else if (isVideoOff) {
                icon = R.drawable.ic_video_off_small
                message = R.string.video_paused
                remoteVideoContainer.foreground = ColorDrawable(root.resolveColor(R.color.overlay_dark))
                remoteOverlay.setVisible(false)
                layoutParams = remoteStatusTv.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = R.id.remoteVideoContainer
                layoutParams.bottomToBottom = layoutParams.topToTop
            } else if (isAudioOff) {
                icon = R.drawable.ic_mic_off_small
                message = R.string.audio_paused
                remoteVideoContainer.foreground = null
                remoteOverlay.setVisible(true)
                layoutParams = remoteStatusTv.layoutParams as ConstraintLayout.LayoutParams
                // Clearing the top constraint leaves only the bottom one, so the text sits at the
                // bottom edge.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.bottomToBottom = R.id.remoteVideoContainer
            } else {
                remoteVideoContainer.foreground = null
                layoutParams = remoteStatusTv.layoutParams as ConstraintLayout.LayoutParams
                message = 0
            }
            // The edited layout params are assigned back only when text is shown; that assignment
            // applies the changed constraints.
            if (message != 0) {
                remoteStatusTv.setVisible(true)
                remoteStatusTv.setText(message)
                remoteStatusTv.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
                remoteStatusTv.layoutParams = layoutParams
            } else {
                remoteStatusTv.setVisible(false)
            }
        }
    }

    /**
     * Builds the lower-cased name of what was denied. Camera only gives the picture text,
     * microphone only gives the microphone text, and both give camera, then the "and" string with
     * spaces, then microphone. The result is inserted as the second argument of the settings
     * template, after the enable text. With nothing denied the name is empty.
     */
    private fun buildPermissionMessage(isCameraPermissionDenied: Boolean, isMicPermissionDenied: Boolean): String {
        var permissionName = ""
        if (isCameraPermissionDenied) {
            permissionName += getString(R.string.take_picture).lowercase(Locale.getDefault())
        }
        if (isMicPermissionDenied) {
            val microphone = getString(R.string.access_microphone).lowercase(Locale.getDefault())
            if (permissionName.isNotBlank()) {
                permissionName += " ${getString(R.string.and)} "
            }
            permissionName += microphone
        }
        return String.format(
            getString(
                R.string.in_order_to_use_the_app_please_allow_access_in_the_open_settings_button
            ), getString(R.string.enable), permissionName
        )
    }

    // The first back press only shows a hint; a second one within five seconds ends the call.
    private fun leaveCall(message: String, activity: Activity) {
        // A second press inside the window ends the call at once.
        if (isDisconnecting) {
            endCallAndFinish()
            analytics.trackEvent("call_dismiss")

        } else {
            // The flag is cleared by the same coroutine after five seconds; being in
            // lifecycleScope, it stops if the fragment is destroyed first.
            isDisconnecting = true
            lifecycleScope.launch {
                message.showPrimaryToast(activity)
                delay(5000L)
                isDisconnecting = false
            }
        }
    }

    private fun hideButtonsWithDelay() {
        // Cancelling first means repeated calls restart the five-second countdown rather than
        // stacking several hides.
        hideButtonsJob?.cancel()

        hideButtonsJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(hideDelay)
            // Portrait slides each control down by the gradient's height, and landscape fades it
            // by the gradient's width. Every view's end action hides the group and the gradient,
            // so that hiding runs once per view.
            listOf(binding.endCallBtn, binding.flipCameraBtn, binding.pauseBtn, binding.muteBtn, binding.gradientView).forEach { view ->
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    view.animateSlide(
                        toY = binding.gradientView.measuredHeight.toFloat(),
                        onEndAction = {
                            binding.btnGroup.setVisible(false)
                            binding.gradientView.setVisible(false)
                        }
                    )
                } else {
                    view.animateFade(distance = binding.gradientView.measuredWidth) {
                        binding.btnGroup.setVisible(false)
                        binding.gradientView.setVisible(false)
                    }
                }
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            endCallBtn.setOnClickListener { onLeaveClicked() }
            flipCameraBtn.setOnClickListener { onFlipClicked() }
            muteBtn.setOnClickListener { onMuteClicked() }
            pauseBtn.setOnClickListener { onPauseClicked() }
        }
    }

    /**
     * The end button finishes immediately, with no second confirmation like the back press.
     */
    private fun onLeaveClicked() {
        endCallAndFinish()
        analytics.trackEvent("call_dismiss")
    }

    private fun onFlipClicked() {
        inCallViewModel.flipCamera()
        analytics.trackEvent("call_flip_camera")
    }

    private fun onPauseClicked() {
        inCallViewModel.toggleVideo()
    }

    private fun onMuteClicked() {
        inCallViewModel.toggleMute()
    }



    private fun onRemoteTapped() {
        showControlsTemporarily()
    }

    /**
     * Only CallEvent.Joined is acted on; any other event is ignored here.
     */
    private fun onStateChanged(state: CallEvent) {

        with(state) {

            when (this) {
                is CallEvent.Joined -> {
                    inCallViewModel.joinMeeting(details, extra)
                }

                else -> Unit

            }
        }
    }

    /**
     * Stretches the remote container to the full screen width and keeps the video's aspect ratio.
     * For a 1080 px wide screen and a 640x480 video, height = 1080 / 640 * 480 = 810. A zero
     * height returns without change.
     */
    private fun adjustVideoSize(videoWidth: Int, videoHeight: Int) {
        if (videoHeight == 0) return
        with(binding) {
            val displayMetrics = DisplayMetrics()
            val activity = activity ?: return
            val display: Display = activity.windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            val screenWidth = displayMetrics.widthPixels
            val layoutParams = remoteVideoContainer.layoutParams
            var newWidth = screenWidth
            var newHeight = (newWidth.toFloat() / videoWidth * videoHeight).toInt()
            layoutParams.width = newWidth
            layoutParams.height = newHeight

            Logger.debug("Setting new height $newHeight, width: $newWidth")
            // The container's first child is treated as the video view and given the same size; a
            // container with no children is skipped.
            val videoView = remoteVideoContainer.getChildAt(0)
            videoView?.layoutParams?.run {
                width = screenWidth
                height = newHeight
            }
        }
    }

    private fun observeDoctorInfo() {
        doctorInfoViewModel.callEvents().observe(viewLifecycleOwner) { it ->
            onDoctorInfoEvent(it)
        }
    }

    private fun onDoctorInfoEvent(event: CallEvent) {
        onStateChanged(event)
    }

    /**
     * A permission missing from the denied map counts as granted. This only shows the dialog;
     * finishing happens only if the user picks cancel there.
     */
    private fun checkPermissionsAndFinish() {
        context?.let {
            permissionHelper.getDeniedPermissions(it).also {
                val camera = it[Manifest.permission.CAMERA] ?: false
                val audio = it[Manifest.permission.RECORD_AUDIO] ?: false
                showPermissionDialog(buildPermissionMessage(camera, audio))

            }
        }
    }

    /**
     * Opens the system details page for this app's package; the return is handled in
     * onActivityResult.
     */
    private fun openAppSettings() {
        startActivityForResult(Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity?.packageName, null)
        }, requestCode)
    }

    /**
     * Each call creates a new dialog and replaces the stored reference. The positive button opens
     * settings and the negative button ends the call; both dismiss the dialog.
     */
    private fun showPermissionDialog(message: String) {

        permissionDialog = SimpleConfirmationDialog.newInstance(
            message = message,
            title = null,
            positiveText = R.string.open_settings,
            negativeText = R.string.cancel
        )

        permissionDialog?.apply {
            positiveListener = View.OnClickListener {
                openAppSettings()
                permissionDialog?.dismiss()
            }
        }
        permissionDialog?.apply {
            negativeListener = View.OnClickListener {
                endCallAndFinish()
                permissionDialog?.dismiss()
            }
        }
        // Shown only when the fragment is attached to a manager; otherwise nothing appears.
        fragmentManager?.let { permissionDialog?.show(it, "") }
    }

    /**
     * Returns early when the controls are already visible, so a tap does not restart the
     * animations. Each view's end action schedules the auto-hide; because hideButtonsWithDelay
     * cancels the previous job, only one countdown is left.
     */
    private fun showControlsTemporarily() {
        if (binding.btnGroup.visibility == View.VISIBLE)
            return
        val buttons = listOf(binding.endCallBtn, binding.flipCameraBtn, binding.pauseBtn, binding.muteBtn, binding.gradientView)
        buttons.forEach { view ->
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                view.animateSlideIn(
                    toY = binding.gradientView.measuredHeight,
                    onEndAction = { hideButtonsWithDelay() }
                )
            } else {
                view.animateFadeIn(distance = binding.gradientView.measuredHeight, alpha = 1.0f) {
                    hideButtonsWithDelay()
                }
            }
        }

        binding.btnGroup.setVisible(true)
        binding.gradientView.setVisible(true)

    }


    private fun startCallWithDetails(details: ChimeMeetingDetails) {
        context ?: return

        // Skips the request while the permission dialog is on screen, so the user is not prompted
        // underneath it.
        if (permissionDialog != null && permissionDialog?.isVisible == true) return
        permissionHelper.requestPermissions(
            requireContext(),
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            ),
            { _, token -> token?.continuePermissionRequest() }
        ) { report ->
            if ((activity != null) && requireActivity().isFinishing.not()) {
                if (report?.areAllPermissionsGranted() == true) {
                    val localVideoView = binding.localVideoContainer
                    val remoteVideoView = binding.remoteVideoContainer
                    inCallViewModel.startCall(details, localVideoView, remoteVideoView)
                } else {
                    if (report != null) {
                        checkPermissionsAndFinish()
                    }
                }
            }
        }
    }


    private fun endCallAndFinish() {

        // Stops the call before finishAndRemoveTask, which ends the activity and removes its task.
        inCallViewModel.stopCall()
        activity?.finishAndRemoveTask()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return from settings, camera and audio are both checked. If both are granted the
        // dialog closes, and the call starts only when the current state is an InCallState not yet
        // started; otherwise the dialog is rebuilt with the current denials.
        if (requestCode == this.requestCode) {
            val permissionsOk = context?.let { permissionHelper.checkCameraAndAudio(it).all { it } }
            if (permissionsOk == true) {
                permissionDialog?.dismiss()
                val state = inCallViewModel.uiState.value
                if (state is InCallState) {
                    if (!state.callStarted) {
                        startCallWithDetails(state.details)
                    }
                }
            } else {

                context?.let {
                    permissionHelper.getDeniedPermissions(it).also {
                        val camera = it[Manifest.permission.CAMERA] ?: false
                        val audio = it[Manifest.permission.RECORD_AUDIO] ?: false
                        showPermissionDialog(buildPermissionMessage(camera, audio))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Records the orientation the screen has each time the fragment is created.
        analytics.trackEventValue("call_rotate",
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                "landscape"
            else
                "portrait"
        )

    }

    /**
     * Before the call starts, this hides the controls, stores the meeting id and requests
     * permissions. After it starts, it repaints the indicators and keeps the connecting text and
     * spinner up until both remote video and audio are connected. The controls appear once either
     * one connects, and auto-hide begins once both are up. The doctor name text is refreshed on
     * every InCallState.
     */
    override fun onChanged(callState: CallStateBase) {
        when (callState) {
            is InCallState -> {
                if (!callState.callStarted) {
                    binding.btnGroup.setVisible(false)

                    userPreferences.lastVideoCallMeetingId = callState.details.meeting.externalMeetingId
                    startCallWithDetails(callState.details)

                    if(callState.doctorName != null){
                        binding.connectingTv.setVisible(true)
                    }


                } else {

                    binding.localOverlay.setVisible(callState.localAudioPaused || callState.localVideoPaused)

                    updateAudioState(callState.localAudioPaused)
                    updateMuteState(callState.localVideoPaused)
                    // Remote video paused is passed first, matching the parameter order of
                    // updateRemoteState.
                    updateRemoteState(
                        callState.remoteVideoPaused,
                        callState.remoteAudioPaused
                    )
                    val visible = callState.isRemoteVideoConnected && callState.isRemoteAudioConnected
                    binding.connectingTv.setVisible(!visible)
                    binding.progressBar.setVisible(!visible)
                    binding.btnGroup.setVisible(callState.isRemoteVideoConnected || callState.isRemoteAudioConnected)

                    // The tap listener on the root is only attached once the controls are visible;
                    // nothing here removes it afterwards.
                    if(binding.btnGroup.visibility == View.VISIBLE) {
                        binding.root.setOnClickListener {
                            onRemoteTapped()
                        }
                    }

                    if (visible) {
                        hideButtonsWithDelay()
                    }
                }

                callState.doctorName?.let {
                    binding.connectingTv.text = String.format(
                        getString(R.string.connecting_call_with_s),
                        it
                    )
                }
            }

            is CallStateBase.Stop -> {
                // A Stop state is passed on to the shared doctor info model rather than ending the
                // screen; only Finished ends it.
                doctorInfoViewModel.onCallStopped()
            }


            CallStateBase.Finished -> endCallAndFinish()


            else -> {}
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Pairs with bindVideoViews in onViewCreated, so the containers are released with the view
        // they belong to.
        inCallViewModel.releaseVideoViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the notification with id 11 before calling resumeCall.
        NotificationManagerCompat.from(requireContext()).cancel(11)
        inCallViewModel.resumeCall()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the user rotate freely and keeps the screen awake for the whole call.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        inCallViewModel.uiState.observe(viewLifecycleOwner, this)

        // The event pair's first component is the height; it is passed to adjustVideoSize in
        // width, height order.
        inCallViewModel.videoSizeEvents
            .observe(viewLifecycleOwner) { (height, width) ->
                adjustVideoSize(width, height)
            }


        setupClickListeners()

        val localVideoView = binding.localVideoContainer
        val remoteVideoView = binding.remoteVideoContainer
        // Binding happens on every view creation and is undone in onDestroyView.
        inCallViewModel.bindVideoViews(localVideoView, remoteVideoView)

        // Controls start hidden and appear only once a remote stream connects.
        binding.btnGroup.setVisible(false)

        // Every back press goes through leaveCall, which needs a second press within five seconds
        // to end the call.
        requireActivity().onBackPressedDispatcher.addCallback {

            activity?.let { leaveCall(
                getString(R.string.press_back_again_to_disconnect_call),
                it
            ) }
        }

        // Doctor info is observed 300 ms after view creation, so a Joined event reaches
        // joinMeeting only after bindVideoViews has already run above.
        binding.root.postDelayed({
            observeDoctorInfo()
        }, 300)

        analytics.trackScreen("telemedicine/ringing/in_call")

    }

}
