/*
 * Shows a camera and microphone permission step inside a shared permission flow and acts on the
 * user's answer. The fragment watches the activity-shared PermissionViewModel. On each emission it
 * attaches itself to its own CameraMicrophoneViewModel state and passes any PermissionResultState
 * on to it. When that local state is loaded, the screen is filled and the allow and skip buttons
 * are bound to it. Allow runs the system request and then either leaves for the next activity or
 * returns control to the shared flow. Skip returns control directly and records the denials on the
 * user, and both send analytics events.
 */
package com.calnovex.patient.videocall.permissions.cameraaudio

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import analytics.AnalyticsTracker
import com.calnovex.core.base.BaseFragment
import binding.ScrollContentBinding as FragmentCameraMicrophonePermissionBinding
import extensions.createViewBindingDelegate
import extensions.dpToPx
import extensions.loadImage
import extensions.setSize
import extensions.setVisible
import flow.permissions.CameraMicrophonePermissionFragmentLayout
import flow.permissions.FlowAnimations
import flow.permissions.FlowSource
import flow.permissions.FlowStrings
import flow.permissions.PermissionResultState
import flow.permissions.PermissionViewModel
import flow.permissions.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import permissions.CameraMicrophoneViewModel
import permissions.PermissionsState as PermissionsLoadedState
import permissions.ViewState as PermissionsState
import app.setup.PermissionHelper
import app.storage.ApplicationPreferences
import app.storage.UserPreferences

class CameraMicrophonePermissionFragment :
    BaseFragment(CameraMicrophonePermissionFragmentLayout.LAYOUT_RES), Observer<PermissionsState> {

    /**
     * Scoped to this fragment, unlike permissionViewModel, which is shared with the host activity
     * and carries the flow's state between steps.
     */
    private val viewModel by viewModel<CameraMicrophoneViewModel>()

    /**
     * Runs on every shared flow emission. LiveData treats re-observing with the same owner and
     * observer as a no-op, so repeated emissions do not add duplicate observers.
     */
    private val observer = Observer<ViewState> {
        viewModel.state.observe(viewLifecycleOwner, this@CameraMicrophonePermissionFragment)
        if (it is PermissionResultState) {
            // With no context, because the fragment is detached, the result is dropped and the
            // local state is not updated.
            context?.let { context ->
                viewModel.updatePermissionState(it.localState, it.grantedPermission, context)
            }
        }
    }

    private val permissionViewModel by sharedViewModel<PermissionViewModel>()

    private val permissionHelper by inject<PermissionHelper>()

    private val analyticsTracker by inject<AnalyticsTracker>()

    private val userPreferences by inject<UserPreferences>()

    private val appPreferences by inject<ApplicationPreferences>()


    private val binding by createViewBindingDelegate(FragmentCameraMicrophonePermissionBinding::bind)

    /**
     * Only a loaded state changes the screen. Other states leave it as it was. The listeners are
     * bound again on each emission, so clicks act on the latest state.
     */
    override fun onChanged(state: PermissionsState?) {
        if (state is PermissionsLoadedState) {
            binding.doctorIv.setVisible(state.prevStateData.showImage)
            if (state.prevStateData.showImage) {
                binding.doctorIv.loadImage(state.prevStateData.image)
                binding.doctorIv.setSize(48.dpToPx())
            }
            binding.descriptionView.text = state.permissionText
            // The localized template is filled with the state's description, for example the name
            // of the permissions being asked for.
            binding.titleView.text = getString(FlowStrings.YOU_NEED_PERMISSION).format(state.description)
            binding.loaderButton.setOnClickListener { onAllowClick(state) }
            binding.footerView.setOnClickListener { onSkipClick(state) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so observation stops when the view is destroyed and starts
        // again on recreation.
        permissionViewModel.stateLiveData.observe(viewLifecycleOwner, observer)
        analyticsTracker.trackScreen("welcome/camera_microphone")
    }


    private fun onAllowClick(currentState: PermissionsLoadedState) {
        val activity = activity ?: return
        // The first callback handles the rationale by continuing the request without extra UI. The
        // second receives the final report.
        permissionHelper.requestCameraAndMic(activity, { _, token ->
            token?.continuePermissionRequest()
        }, { report ->
            val defCode = currentState.grantedPermissions["permission_notification"] == 0
            // A null report or a null denied list counts as nothing denied.
            val areDenied = report?.deniedPermissionResponses?.isNotEmpty() == true
            if (!areDenied && defCode) {
                val className = currentState.prevStateData.activityName
                // With no target activity the host activity is simply finished, which ends the
                // flow.
                if (className.isNullOrBlank()) {
                    this@CameraMicrophonePermissionFragment.activity?.finish()
                } else {
                    context?.let { activeContext ->
                        val intent = Intent().setClassName(activeContext, className)
                        startActivity(intent)
                        this@CameraMicrophonePermissionFragment.activity?.overridePendingTransition(
                            FlowAnimations.enterAnim,
                            FlowAnimations.exitAnim
                        )
                        this@CameraMicrophonePermissionFragment.activity?.finish()
                    }
                }
                // Runs on both exit paths, whether the activity finished or moved on.
                appPreferences.setIsVideoCallPermissionShown(false)
            }else{
                permissionViewModel.showLocalState(
                    currentState.prevStateData,
                    FlowSource.DEFAULT
                )
            }

            // Reads the real grant state after the request, so the events reflect what the system
            // recorded rather than what the user tapped.
            val cameraPerm = permissionHelper.isPermissionGranted(
                Manifest.permission.CAMERA,
                activity
            );
            val cameraPermStr = if (cameraPerm)"camera_permit_allow" else "camera_permit_deny"
            analyticsTracker.track(event = cameraPermStr)
            val audioPerm = permissionHelper.isPermissionGranted(
                Manifest.permission.RECORD_AUDIO,
                activity
            );
            val audioPermStr = if (audioPerm)"microphone_permit_allow" else "microphone_permit_deny"
            analyticsTracker.track(event = audioPermStr)
        })
        // Sent on every allow tap, whatever the outcome.
        analyticsTracker.track(event = "cam_mic_allow")
    }

    private fun onSkipClick(currentState: PermissionsLoadedState) {
        permissionViewModel.showLocalState(currentState.prevStateData, FlowSource.DEFAULT)
        // With no user id or no context, the denial update is skipped, but the flow still advances
        // and the event is still sent.
        userPreferences.userId?.let {
            context?.let { ctx ->
                val isDeniedCamera = !permissionHelper.isPermissionGranted(Manifest.permission.CAMERA, ctx)
                val granted = permissionHelper.checkPermissions(ctx,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
                // Voice counts as denied if either audio permission is missing. For example, a
                // result of [true, false] gives true.
                val isDeniedVoice = granted.any{!it}
                viewModel.updateUser(it, isDeniedCamera, isDeniedVoice)
            }
        }
        analyticsTracker.track(event = "cam_mic_skip")
    }

}
