/*
 * Routes the user from a camera and microphone permission screen to a target activity. Permission
 * state from PermissionViewModel either launches the activity directly, opens the app's system
 * settings when a permission is permanently denied, or passes the class name to
 * RouterViewModel.init. Route state from RouterViewModel either forwards doctor details back to
 * the permission view model or finishes the host activity. Opening settings stores the target
 * class name in nextActivityName so that onActivityResult can launch it when the user comes back.
 */
package com.calnovex.patient.videocall.permissions.router

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import app.res.ids.createViewBindingDelegate
import app.res.ids.isChannelEnabled
import app.res.ids.isChannelEnabled as isNotificationEnabled
import app.router.CallEndEvent
import app.router.DoctorSelectedState
import app.router.RouterState
import app.router.RouterViewModel
import app.setup.PermissionHelper
import app.storage.ApplicationPreferences
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as fragmentViewModel
import org.koin.android.ext.android.inject as resolve
import org.koin.androidx.viewmodel.ext.android.viewModel as storeOwnerViewModel
import binding.ProgressBinding as FragmentRouterBinding
import flow.permissions.CameraMicrophonePermissionFragmentLayout
import flow.permissions.FlowAnimations
import flow.permissions.PermissionState
import flow.permissions.PermissionViewModel
import flow.permissions.ViewState

class RouterFragment :
    Fragment(CameraMicrophonePermissionFragmentLayout.layout) {

    /**
     * Shared with the host activity, so other fragments of that activity see the same permission
     * state.
     */
    private val routerViewModel: PermissionViewModel by fragmentViewModel()
    private val voipViewModel: RouterViewModel by storeOwnerViewModel()
    private val permissionChecker by resolve<PermissionHelper>()
    private val analyticsTracker by resolve<ApplicationPreferences>()
    /**
     * Set only just before opening settings and read back in onActivityResult.
     */
    private var nextActivityName: String? = null

    private val binding by createViewBindingDelegate(FragmentRouterBinding::bind)

    /**
     * Tags the settings request so that onActivityResult ignores results meant for other requests.
     */
    private val requestCode = 2

    /**
     * Does nothing for non-permission states or a detached fragment. Each return below skips the
     * call to voipViewModel.init.
     */
    private fun handlePermissionState(state: ViewState) {
        if (state !is PermissionState) {
            return
        }

        if (context == null) {
            return
        }

        // With requiresPermissions false, the state goes straight to voipViewModel.init.
        if (state.requiresPermissions) {
            // every entry reported by the checker has to be granted
            val arePermissionsGranted =
                permissionChecker.checkCameraAndAudio(requireContext()).all { it }
            // Both checks use the same imported function: once with no argument, once for the
            // named channel.
            val isNotificationGranted =
                requireContext().isNotificationEnabled() && requireContext().isChannelEnabled(
                    "voip_calls4"
                )
            // If everything is granted but the class name is null or empty, control moves on to
            // the permanent-denial check. If that check also fails, it reaches init.
            if (arePermissionsGranted && isNotificationGranted &&
                !state.activityClassName.isNullOrEmpty()
            ) {
                startActivity(Intent().apply {
                    setClassName(
                        requireContext(),
                        state.activityClassName
                    )
                })
                return
            }

            val isCameraDenied = permissionChecker.isCameraPermanentlyDenied
            val isAudioDenied = permissionChecker.isMicPermanentlyDenied
            // A permission that is merely not yet granted falls through to init with
            // requiresPermissions still true.
            if (isCameraDenied || isAudioDenied) {
                nextActivityName = state.activityClassName
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data =
                    Uri.fromParts("package", activity?.packageName, null)
                startActivityForResult(intent, requestCode)
                return
            }
        }

        voipViewModel.init(
            state.activityClassName,
            state.requiresPermissions
        )
    }

    private fun handleCallUiEvent(event: RouterState) {
        when (event) {
            is DoctorSelectedState -> {
                routerViewModel.showData(
                    doctorName = event.name,
                    doctorId = event.doctorId,
                    subject = event.subject
                )
            }
            // Matches by equality against the shared instance.
            CallEndEvent.instance -> activity?.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            val context = context ?: return
            val activityName = nextActivityName
            // A blank name means the settings branch was never taken, so nothing is launched.
            if (activityName.isNullOrBlank()) {
                return
            }

            // Clears the stored flag before leaving for the target activity.
            analyticsTracker.setIsVideoCallPermissionShown(false)
            val intent = Intent().setClassName(context, activityName)
            startActivity(intent)
            activity?.overridePendingTransition(FlowAnimations.enterAnim, FlowAnimations.exitAnim)
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        routerViewModel.stateLiveData.observe(viewLifecycleOwner) {
            handlePermissionState(it)
        }
        voipViewModel.routeState.observe(viewLifecycleOwner) {
            handleCallUiEvent(it)
        }
    }
}
