/*
 * Runs the incoming video call screen: it rings, animates the answer button and shows the calling
 * doctor, then either answers or ends the call. Ringing events from the shared DoctorInfoViewModel
 * start ringing state in VideoCallViewModel. The DoctorState it emits fills in the name and the
 * photo or initials, and error or loading states go back to DoctorInfoViewModel. Answering checks
 * camera and microphone first. A denial shows a dialog whose settings button leads back through
 * onActivityResult, which checks again and either answers or shows the dialog again. The timeout,
 * a second back press and the dialog's cancel button all end in endCall.
 */
package com.calnovex.patient.videocall.ui.ringing

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.addCallback
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import com.airbnb.lottie.LottieComposition as Composition
import com.airbnb.lottie.LottieCompositionFactory as CompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.bumptech.glide.Glide
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.dialog.SimpleConfirmationDialog
import com.calnovex.patient.videocall.R
import com.calnovex.patient.videocall.databinding.FragmentVideoCallRingingBinding
import com.karumi.dexter.MultiplePermissionsReport
import app.doctorinfo.CallEvent
import app.doctorinfo.DoctorInfoViewModel
import extensions.setVisible
import app.res.ids.showSecondaryToast
import extensions.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.setup.PermissionHelper
import videocall.ringing.DoctorErrorState
import videocall.ringing.DoctorLoadedState
import videocall.ringing.DoctorLoadingState
import videocall.ringing.DoctorState
import videocall.ringing.VideoCallViewModel
import app.storage.UserPreferences
import java.util.Locale

class VideoCallRingingFragment: BaseFragment(R.layout.fragment_video_call_ringing) {

    private val binding by viewBinding(FragmentVideoCallRingingBinding::bind)

    private val doctorInfoViewModel: DoctorInfoViewModel by sharedViewModel()
    private val videoCallViewModel: VideoCallViewModel by viewModel()

    /**
     * Created on first use from the device's default ringtone, so onPause builds it even when
     * ringing never started.
     */
    private val ringtone by lazy {
        val notifyUrl = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        RingtoneManager.getRingtone(context, notifyUrl)
    }

    private val permissionHelper: PermissionHelper by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val sessionManager: UserPreferences by inject()

    /**
     * Kept so onActivityResult can dismiss the dialog once settings grant both permissions; each
     * showPermissionDialog call replaces it.
     */
    private var confirmationDialog: SimpleConfirmationDialog? = null
    /**
     * Set by the first back press and cleared five seconds later by handleBackPress's coroutine;
     * while it is true, a back press ends the call.
     */
    private var exitPending = false

    /**
     * Passed to startActivityForResult in openAppSettings and matched in onActivityResult to
     * recognise the return from settings.
     */
    private val settingsRequestCode = 3

    /**
     * Removes the incoming call notification by its id; only endCall calls this.
     */
    private fun cancelIncomingNotification() = NotificationManagerCompat
        .from(binding.root.context)
        .cancel(11)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        binding.answerButton.setOnClickListener {
            answerCall()
        }

        // Registered against the activity dispatcher with the fragment's view lifecycle as owner,
        // so it replaces the default back action while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            context?.let { context ->
                handleBackPress(getString(R.string.press_again_to_disconnect_call), context)
            }
        }

        // A missing extra defaults to ringing; with no activity the comparison with true is false
        // and nothing rings.
        val shouldRing = activity?.intent?.getBooleanExtra("should_ring_key", true) == true
        if (shouldRing) {
            startRinging()
        }

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        doctorInfoViewModel.callEvents().observe(viewLifecycleOwner, ::onCallEvent)
        videoCallViewModel.state.observe(viewLifecycleOwner, ::onDoctorState)

        // The animation loads asynchronously; the listener runs once the composition is ready and
        // puts it on the answer button.
        CompositionFactory
            .fromRawRes(context, R.raw.call_animation)
            .addListener { composition: Composition ->
                showRingingAnimation(composition)
            }

        analyticsTracker.logScreen("telemedicine/ringing")

        // Stop ringing when the call is not answered within 30 seconds.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Runs in the view lifecycle scope, so leaving the screen cancels the wait and endCall
            // never fires after the view is gone.
            delay(30_000)
            endCall()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // resultCode is not consulted; the permissions are read again from permissionHelper after
        // returning from settings.
        if (requestCode == settingsRequestCode) {
            val settingGranted = context?.let {
                permissionHelper.checkCameraAndAudio(it).all { permissionGranted ->
                    permissionGranted
                }
            }

            // settingGranted is null when there is no context; that falls to the else branch,
            // where the context check skips everything as well.
            if (settingGranted == true) {
                confirmationDialog?.dismiss()
                videoCallViewModel.answer()
                videoCallViewModel.updatePermissions(
                    cameraDenied = false,
                    audioRecordDenied = false,
                )
            } else {
                context?.let {
                    val deniedPermissions = permissionHelper.getDeniedPermissions(it)

                    // The map returned by getDeniedPermissions holds a denied flag per
                    // permission; a missing key stays null and is treated as false below.
                    val (cameraDenied, audioRecordDenied) = deniedPermissions.let { permissionsMap ->
                        permissionsMap[Manifest.permission.CAMERA] to
                            permissionsMap[Manifest.permission.RECORD_AUDIO]
                    }

                    videoCallViewModel.updatePermissions(
                        cameraDenied = cameraDenied == true,
                        audioRecordDenied = audioRecordDenied == true,
                    )

                    showPermissionDialog(
                        buildPermissionMessage(
                            cameraDenied == true,
                            audioRecordDenied == true,
                        ),
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing silences the ringtone, and nothing here restarts it on resume, because
        // startRinging runs only from onViewCreated.
        ringtone.stop()
    }

    private fun startRinging() {
        // Skips play when the ringtone is already sounding.
        if (!ringtone.isPlaying) {
            ringtone.play()
        }
    }

    private fun onCallEvent(callEvent: CallEvent?) {
        // Any other event type, and null, is ignored.
        if (callEvent is CallEvent.Ringing) {
            videoCallViewModel.startRinging(callEvent.doctorName, callEvent.doctorImage)
        }
    }

    // A second back press within five seconds ends the call.
    private fun handleBackPress(message: String, context: Context) {
        if (exitPending) {
            analyticsTracker.logEvent("call_dismiss")
            endCall()
        } else {
            exitPending = true
            // The toast shows first; exitPending resets after 5000 ms, so a later single press
            // only warns again.
            lifecycleScope.launch {
                message.showSecondaryToast(
                        context,
                    )
                delay(5000)
                exitPending = false
            }
        }
    }

    private fun answerCall() {
        activity?.run {
            // Inside run, this is the activity; checkCameraAndAudio yields one flag per
            // permission, and all of them must be true to answer directly.
            val permissionsResult = permissionHelper.checkCameraAndAudio(this)
            val permissionsGranted = permissionsResult.all { it }

            if (permissionsGranted) {
                videoCallViewModel.answer()
                analyticsTracker.logEvent("call_answer")
            } else {
                // The rationale callback continues the request straight away, so the system prompt
                // appears without an extra explanation step.
                permissionHelper.requestCameraAndMic(
                    activity = this,
                    onShowPermissionRational = { _, token -> token?.continuePermissionRequest() },
                ) { report ->

                    if (activity != null && !requireActivity().isFinishing) {
                        // Any denied response, camera or microphone, leads to the settings dialog;
                        // a null report compares false here and answers the call.
                        if (report?.deniedPermissionResponses
                                ?.isNotEmpty() == true
                        ) {
                            onPermissionsReport(report)
                            analyticsTracker.logEvent("call_dismiss")
                        } else {
                            analyticsTracker.logEvent("call_answer")
                            videoCallViewModel.answer()
                            // Both flags are cleared because the request came back with no
                            // denials.
                            videoCallViewModel.updatePermissions(
                                cameraDenied = false,
                                audioRecordDenied = false,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showRingingAnimation(composition: Composition) {
        // The looping drawable sits above the button text at its intrinsic size.
        LottieDrawable().apply {
            setComposition(composition)
            repeatCount = LottieDrawable.INFINITE

            binding.answerButton.setCompoundDrawablesWithIntrinsicBounds(
                null,
                this,
                null,
                null,
            )

            start()
        }
    }

    private fun endCall() {
        ringtone.stop()
        cancelIncomingNotification()
        // finishAndRemoveTask also drops the task from recents; with no activity, only the
        // ringtone and the notification are handled.
        activity?.finishAndRemoveTask()
    }
    
    private fun onDoctorState(state: DoctorState?) {
        // A loaded state fills the header; an error passes its details to
        // DoctorInfoViewModel.join, loading calls showLoading, and null or any other state does
        // nothing.
        when (state) {
               is DoctorLoadedState -> {
                    // The external meeting id is stored in preferences before the view is updated.
                    sessionManager.lastVideoCallMeetingId = state.doctorInfo.meeting.externalMeetingId
                    binding.nameTv.text = state.name

                    val photoUrl = state.photoUrl


                    // A null or empty URL shows the initials view instead of the image.
                    if (!photoUrl.isNullOrEmpty()) {
                        binding.doctorIv.setVisible(true)
                        binding.doctorInitialsTv.setVisible(false)

                        // Glide shows the placeholder while loading and crops the loaded image to
                        // a circle.
                        Glide.with(binding.doctorIv)
                            .load(photoUrl)
                            .circleCrop()
                            .placeholder(R.drawable.ic_doctor_placeholder)
                            .into(binding.doctorIv)
                    } else {
                        binding.doctorIv.setVisible(false)
                        binding.doctorInitialsTv.setVisible(true)

                        // Initials are built by stripping a leading "Dr" and ".", then taking the
                        // first character of each space-separated word: "Dr. Jane Roe" gives "JR".
                        // Empty words from consecutive spaces are skipped.
                        state.name?.let { name ->
                            binding.doctorInitialsTv.text = name
                                .removePrefix("Dr")
                                .removePrefix(".")
                                .trim()
                                .split(" ")
                                .mapNotNull { it.firstOrNull() }
                                .joinToString("")
                        }
                    }
                }
                is DoctorErrorState -> doctorInfoViewModel.join(state.details)
                is DoctorLoadingState -> doctorInfoViewModel.showLoading()
                else -> Unit
        }
    }

    private fun onPermissionsReport(report: MultiplePermissionsReport?) {
        // Returns early once detached, so no dialog is built for a fragment without an activity.
        if (activity == null) return
        context?.let { context ->
            val deniedPermissions = permissionHelper.getDeniedPermissions(context)

            // The denied flags come from getDeniedPermissions rather than the report; a permission
            // missing from the map counts as not denied.
            val cameraDenied = deniedPermissions[Manifest.permission.CAMERA] ?: false
            val audioRecordDenied =
                deniedPermissions[Manifest.permission.RECORD_AUDIO] ?: false

            videoCallViewModel.updatePermissions(
                cameraDenied = cameraDenied,
                audioRecordDenied = audioRecordDenied,
            )

            val message = buildPermissionMessage(cameraDenied, audioRecordDenied)
            showPermissionDialog(message)
        }
    }

    private fun openAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Targets this app's details page in system settings; the URI has no fragment part.
            data = Uri.fromParts("package", activity?.packageName, /* fragment= */ null)
        }
        startActivityForResult(intent, settingsRequestCode)
    }

    /**
     * Joins the lowercase labels of the denied permissions into one phrase. With both denied, the
     * phrase is the take_picture label, then the and label between spaces, then the
     * access_microphone label; with neither, it is empty.
     */
    private fun buildPermissionMessage(cameraDenied: Boolean, audioRecordDenied: Boolean): String {
        val message = StringBuilder()
        if (cameraDenied) {
            message.append(getString(R.string.take_picture).lowercase(Locale.getDefault()))
        }

        if (audioRecordDenied) {
            val micPermission = getString(R.string.access_microphone).lowercase(Locale.getDefault())
            // The separator is added only when the camera label is already there.
            if (message.isNotBlank()) {
                message.append(" ${getString(R.string.and)} ")
            }
            message.append(micPermission)
        }

        // The template takes two positional arguments: the allow label first, the permission
        // phrase second.
        return String.format(
            getString(R.string.in_or_the_open_settings_button),
            getString(R.string.allow),
            message.toString(),
        )
    }

    private fun showPermissionDialog(message: String) {
        confirmationDialog = SimpleConfirmationDialog.newInstance(
            message,
            null,
            R.string.open_settings,
            R.string.cancel,
        )
        // Opening settings returns through onActivityResult with settingsRequestCode, while the
        // negative button ends the call outright.
        confirmationDialog?.positiveListener = View.OnClickListener {
            openAppSettings()
            confirmationDialog?.dismiss()
        }
        confirmationDialog?.negativeListener = View.OnClickListener {
            endCall()
            confirmationDialog?.dismiss()
        }
        // With no fragment manager, the dialog is built and stored but not shown.
        fragmentManager?.let {
            confirmationDialog?.show(it, "")
        }
    }
}
