/*
 * Shows a welcome screen that checks the camera, microphone, audio-settings and
 * notification-channel status, and hands what it finds to a view model owned by this fragment. A
 * second view model, shared with the activity, sends events; a ShowDataState event makes
 * handlePermissionEvent build a permission map and a note message and pass them to updateState.
 * The PermissionState that comes back reaches onChanged, which fills the subtitle, note and image
 * and wires the continue button. On a click, a missing permission sends the state back to the
 * shared view model; otherwise the code opens the activity named in the state data or reports an
 * error.
 */
package com.calnovex.patient.videocall.permissions.welcome

import analytics.AnalyticsTracker
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.calnovex.core.base.BaseFragment
import binding.DetailScrollBinding as FragmentWelcomeBinding
import app.res.ids.ViewUtils
import extensions.createViewBindingDelegate
import extensions.isChannelEnabled
import extensions.loadImage
import flavor.FlavorConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permission.PermissionState
import app.permission.ViewState
import app.permission.PermissionViewModel as WelcomeViewModel
import flow.permissions.ViewState as PermissionEvent
import flow.permissions.PermissionViewModel
import permissions.R
import flow.permissions.ShowDataState
import app.storage.ApplicationPreferences

class WelcomeFragment : BaseFragment(R.layout.fragment_welcome), Observer<ViewState> {

    /**
     * Scoped to this fragment; its state LiveData is observed by the fragment itself through
     * onChanged.
     */
    private val requestViewModel: WelcomeViewModel by viewModel()
    /**
     * Scoped to the host activity, so its permission events can come from other screens of the
     * same activity.
     */
    private val permissionViewModel: PermissionViewModel by sharedViewModel()

    private val analytics: AnalyticsTracker by inject()
    private val callSession: ApplicationPreferences by inject()
    private val planProvider: FlavorConfig by inject()

    /**
     * Bound to the fragment's view, so it is usable only between view creation and view
     * destruction.
     */
    private val binding: FragmentWelcomeBinding by createViewBindingDelegate(FragmentWelcomeBinding::bind)

    /**
     * Kept in a field so the same observer instance is registered on each new view lifecycle.
     */
    private val permissionObserver: Observer<PermissionEvent> =
        Observer<PermissionEvent> { handlePermissionEvent(it) }

    /**
     * Each known flavor adjusts which views show and fills the footer; any other flavor name
     * leaves the layout's defaults.
     */
    private fun setupContent() {
        when (planProvider.flavorName) {
            "gerdhelp" -> {
                ViewUtils.setVisible(binding.description, true)
                ViewUtils.setVisible(binding.note, false)
                ViewUtils.setVisible(binding.drImageView, false)
                ViewUtils.setVisible(binding.drImageContainer, false)
                binding.footerView.text = getString(R.string.gerd_help_text)
            }
            "doctorplan" -> {
                ViewUtils.setVisible(binding.description, true)
                // The app name is put into the string's format placeholder.
                binding.description.text = String.format(getString(R.string.uses_s_to_interact_with_you), getString(R.string.app_name))
                binding.footerView.text = String.format(getString(R.string.welcome_to_s), getString(R.string.app_name))
                binding.note.text = buildMicrophoneMessage()
            }
            "livechair" -> {
                ViewUtils.setVisible(binding.description, false)
                binding.footerView.text = String.format(getString(R.string.welcome_to_s), getString(R.string.app_name))
                binding.note.text = buildMicrophoneMessage()
            }
        }
    }

    /**
     * The two listed flavors put a fixed literal into the placeholder; every other flavor uses the
     * service_name string.
     */
    private fun buildMicrophoneMessage(): String {
        return when (planProvider.flavorName) {
            "doctorplan", "livechair" -> {
                String.format(getString(R.string.allow_access_camera_microphone_description), "CareLink")
            }
            else -> {
                String.format(getString(R.string.allow_access_camera_microphone_description), getString(R.string.service_name))
            }
        }
    }

    /**
     * Only ShowDataState is handled; other events are ignored, and nothing happens while the
     * fragment has no activity.
     */
    private fun handlePermissionEvent(p: PermissionEvent) {
        when (p) {
            is ShowDataState -> {
                activity?.let { activity ->
                    val cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                    val micPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                    val audioPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.MODIFY_AUDIO_SETTINGS)

                    // These are nullable when the context is missing; the checks below compare
                    // with true, so null counts as disabled.
                    val isNotificationEnabled = context?.isChannelEnabled()
                    val isVoipNotificationEnabled = context?.isChannelEnabled("voip_calls4")

                    // The notification entry counts as granted only when both channels are enabled
                    val permissionMap = mapOf(
                        Manifest.permission.CAMERA to cameraPermission,
                        Manifest.permission.RECORD_AUDIO to micPermission,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS to audioPermission,
                        "permission_notification" to when {
                            isNotificationEnabled == true && isVoipNotificationEnabled == true -> PackageManager.PERMISSION_GRANTED
                            else -> PackageManager.PERMISSION_DENIED
                        }
                    )

                    // Example: camera granted, microphone denied, both channels on. The call flag
                    // is true, the camera flag is false, so the outer branch runs and the
                    // microphone message is chosen.
                    val isCallEnabled = isNotificationEnabled == true && isVoipNotificationEnabled == true
                    val isCameraAndMicAllowed = cameraPermission != PackageManager.PERMISSION_DENIED &&
                            micPermission != PackageManager.PERMISSION_DENIED &&
                            audioPermission != PackageManager.PERMISSION_DENIED
                    val isPermissionGranted = isCallEnabled || isCameraAndMicAllowed

                    if (isPermissionGranted) {
                        // This branch needs both channels off. With exactly one channel on, the
                        // else branch runs, so camera and microphone allowed give a null message
                        // while the map still marks notifications denied.
                        if (isNotificationEnabled != true && isVoipNotificationEnabled != true) {
                            val errorTitle = String.format(getString(R.string.allow_notification_description), p.localState.name)
                            requestViewModel.updateState(p.localState, errorTitle, permissionMap)
                        } else {
                            if (!isCameraAndMicAllowed) {
                                requestViewModel.updateState(p.localState, buildMicrophoneMessage(), permissionMap)
                            } else {
                                requestViewModel.updateState(p.localState, null, permissionMap)
                            }
                        }
                    } else {
                        // Reached when a channel is off and a runtime permission is denied.
                        requestViewModel.updateState(p.localState, String.format(getString(R.string.allow_camera_microphone_description), p.localState.name), permissionMap)
                    }
                }
            }
        }
    }

    /**
     * The cast holds because onChanged only wires this for PermissionState values.
     */
    private fun onContinueClicked(state: ViewState, view: View) {
        if (planProvider.flavorName != "gerdhelp") {
            val permissionState = (state as PermissionState)
            if (!permissionState.stateData.allPermissionsGranted) {
                // Notifications denied go one way and any other missing permission another; both
                // pass this fragment's id. The return below stops navigation.
                if (permissionState.grantedPermission["permission_notification"] == PackageManager.PERMISSION_DENIED) {
                    permissionViewModel.showGrantedPermissionState(permissionState.stateData, permissionState.grantedPermission, R.id.welcomeFragment)
                } else {
                    permissionViewModel.showPermissionResult(permissionState.stateData, permissionState.grantedPermission, R.id.welcomeFragment)
                }
                return
            }
        }

        // If the intro slider was already shown, the activity name goes to showError instead of
        // being opened.
        if (callSession.getIsIntroSliderShown()) {
            permissionViewModel.showError((state as PermissionState).stateData.activityName)
        } else {
            navigateTo((state as PermissionState).stateData.activityName)
        }
    }

    /**
     * A null or blank class name just finishes the current activity.
     */
    private fun navigateTo(className: String?) {
        if (className == null || className.isBlank()) {
            activity?.finish()
        } else {
            context?.let {
                // The class name is resolved in this app's own package through the context.
                val detailIntent = Intent().setClassName(it, className)
                startActivity(detailIntent)
                activity?.overridePendingTransition(R.anim.enter, R.anim.exit)
                activity?.finish()
            }
        }
        // Runs in both branches, even when no context was available to start the activity.
        callSession.setIsVideoCallPermissionShown(false)
    }

    /*
     * ================================================================
     * Overridden Methods
     * ================================================================
     */
    override fun onChanged(state: ViewState) {
        // States of any other type are ignored.
        if (state is PermissionState) {
            if (planProvider.flavorName != "gerdhelp") {
                binding.subtitleView.text = state.stateData.name
                // The note shows only when there is note text, so a blank note hides it.
                ViewUtils.setVisible(binding.note, !state.stateData.noteText.isNullOrBlank())
                state.stateData.noteText.let {
                    if (!it.isNullOrBlank()) {
                        val boldSpan = SpannableString(it)
                        // The bold span covers characters 0 to 3, so the note text must be at
                        // least four characters long for this call.
                        boldSpan.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                4,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.note.text = boldSpan
                    }
                }

                // The callback moves onto the UI thread before it touches any views.
                binding.drImageView.loadImage(state.stateData.image) { isLoaded ->
                    activity?.runOnUiThread {
                        ViewUtils.setVisible(binding.drImageContainer, isLoaded)
                        binding.subtitleView.gravity = if (isLoaded) {
                            // Posting waits until after layout, so the measured widths are fixed
                            // as explicit widths.
                            binding.drImageContainer.post {
                                ViewUtils.setWidth(binding.drImageView, binding.drImageView.width)
                                ViewUtils.setWidth(binding.drImageContainer, binding.drImageContainer.width)
                            }
                            // With an image the subtitle sits beside it, centred vertically;
                            // without one it is fully centred.
                            Gravity.CENTER_VERTICAL
                        } else {
                            Gravity.CENTER
                        }
                    }
                }
            }
            // Set in every flavor and bound again on each emission, so a click always uses the
            // latest state.
            binding.actionButton.setOnClickListener { onContinueClicked(state, it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        permissionViewModel.stateLiveData.observe(viewLifecycleOwner, permissionObserver)
        requestViewModel.getState().observe(viewLifecycleOwner, this)
        analytics.trackScreen("welcome/home")
        // Runs after the observers are registered, so the flavor defaults are set on the newly
        // created view.
        setupContent()
    }

    companion object
}
