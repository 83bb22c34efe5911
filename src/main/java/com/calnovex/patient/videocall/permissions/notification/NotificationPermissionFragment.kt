/*
 * Runs the notification step of a permission flow. Once the view exists, each state from the
 * shared PermissionViewModel subscribes this fragment to NotificationViewModel.uiState and, for a
 * GrantedPermissionState, republishes it there. A DefaultState on uiState then sets up the image
 * and buttons. Both the continue click and the return from settings check whether notifications
 * and the "voip_calls4" channel are on, then pass that to applyPermissionResult, which records it
 * and closes the screen or hands the flow back to PermissionViewModel.
 */
package com.calnovex.patient.videocall.permissions.notification

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.navigation.Navigator
import app.res.ids.isChannelEnabled as areNotificationsEnabled
import app.res.ids.createAppNotificationSettingsIntent
import app.res.ids.createViewBindingDelegate
import extensions.dpToPx
import app.res.ids.isChannelEnabled
import app.res.ids.loadImage
import extensions.setSize
import app.res.ids.setVisible
import app.setup.PermissionHelper
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as fragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as storeOwnerViewModel
import com.calnovex.core.base.BaseFragment
import binding.ScrollViewBinding as FragmentNotificationPermissionBinding
import flow.permissions.CameraMicrophonePermissionFragmentLayout
import flow.permissions.FlowSource
import flow.permissions.GrantedPermissionState
import flow.permissions.PermissionViewModel
import flow.permissions.ViewState
import org.koin.android.ext.android.inject
import permission.state.GrantedPermissionState as DefaultState
import permission.state.NotificationViewModel
import permission.state.PermissionState

class NotificationPermissionFragment :
  BaseFragment(CameraMicrophonePermissionFragmentLayout.fragmentNotificationPermission),
  Observer<PermissionState> {
  private val notificationViewModel:
    NotificationViewModel by storeOwnerViewModel()

  private val permissionViewModel by fragmentViewModel<PermissionViewModel>()
  /**
   * Must match the check in onActivityResult, so that only the settings screen started here
   * triggers a recheck.
   */
  private val requestCode = 1

  private val preferences: UserPreferences by inject()
  private val sessionStore: ApplicationPreferences by inject()
  private val permissionChecker: PermissionHelper by inject()
  private val navigator: Navigator by inject()

  private val stateObserver =
    Observer<ViewState> {
      // Runs on every emission; LiveData ignores a repeat registration of the same observer with
      // the same owner.
      notificationViewModel.uiState.observe(viewLifecycleOwner, this)
      if (it is GrantedPermissionState) {
        // The granted map is copied, so later writes to it do not change the map held by the
        // incoming state.
        notificationViewModel.publishState(it.localState, it.grantedPermission.toMutableMap())
      }
    }

  private val binding by createViewBindingDelegate(FragmentNotificationPermissionBinding::bind)

  /**
   * Only DefaultState is handled. Listeners are set again on each emission, so continue always
   * acts on the latest value.
   */
  override fun onChanged(value: PermissionState) {
    if (value is DefaultState) {
      binding.doctorIv.setVisible(value.prevStateData.showImage)
      if (value.prevStateData.showImage) {
        binding.doctorIv.loadImage(value.prevStateData.image)
        // 48 dp is converted to pixels for the current display density.
        binding.doctorIv.setSize(48.dpToPx())
      }
      binding.actionButton.setOnClickListener {
        onSettingsClicked(it)
      }
      binding.footerView.setOnClickListener {
        onContinueClicked(value, it)
      }
    }
  }

  private fun onSettingsClicked(view: View) {
    startActivityForResult(context?.createAppNotificationSettingsIntent(), requestCode)
  }

  private fun onContinueClicked(value: DefaultState, view: View) {
    context?.let {
      val isNotificationsEnabled = it.areNotificationsEnabled()
      // allGranted is true only when both checks are true; an enabled app with the channel off
      // counts as not granted.
      val isChannelEnabled = it.isChannelEnabled("voip_calls4")
      val allGranted = isNotificationsEnabled && isChannelEnabled
      // No update is sent while there is no user id. The flag passed is the inverse of allGranted.
      preferences.userId?.let { id ->
        notificationViewModel.updateUser(id, !allGranted)
      }
      applyPermissionResult(it, allGranted, value)
    }
  }

  private fun applyPermissionResult(
    context: Context,
    allGranted: Boolean,
    grantedState: DefaultState
  ) {
    // prevStateData is copied with the new flag, while the grantedPermissions map below is changed
    // in place.
    val newState = grantedState.prevStateData.copy(allPermissionsGranted = allGranted)
    grantedState.grantedPermissions["permission_notification"] =
      if (allGranted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED

    // The result from checkCameraAndAudio counts as granted only when every element is true.
    val otherPermissionsGranted = permissionChecker.checkCameraAndAudio(context).all { it }

    when {
      otherPermissionsGranted && allGranted -> {
        // Without a target activity name the screen just closes; otherwise the home screen is opened first.
        val hasNoActivityName = grantedState.prevStateData.activityName.isNullOrBlank()
        if (hasNoActivityName) {
          activity?.finish()
        } else {
          navigator.openHome(context)
          activity?.finish()
        }
        sessionStore.setIsVideoCallPermissionShown(false)
      }
      // For example, if camera and audio are granted but notifications are off, the flow shows the
      // local state with allPermissionsGranted false.
      otherPermissionsGranted && !allGranted -> {
        permissionViewModel.showLocalState(newState, FlowSource.NOTIFICATION_PERMISSION)
      }
      else -> {
        // Reached whenever camera or audio is missing, whatever the notification result.
        permissionViewModel.showPermissionResult(newState,
          grantedState.grantedPermissions, FlowSource.NOTIFICATION_PERMISSION)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Using viewLifecycleOwner removes the observer when the view is destroyed.
    permissionViewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == this.requestCode) {
      val isNotificationsEnabled = context?.areNotificationsEnabled()
      val isChannelEnabled = context?.isChannelEnabled("voip_calls4")
      val uiState = notificationViewModel.uiState.value
      if (uiState is DefaultState) {
        // The comparison with true treats a null context as not granted.
        val allGranted = isNotificationsEnabled == true && isChannelEnabled == true
        context?.let { applyPermissionResult(it, allGranted, uiState) }
      }
    }
  }
}
