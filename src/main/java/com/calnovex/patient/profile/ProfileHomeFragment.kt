/*
 * Drives the patient profile home screen. It fills user fields from the shared ProfileViewModel
 * state, turns each row click into one view-model call plus one analytics event, and manages the
 * notification switches and the camera and microphone permission rows. State flows from
 * profileViewModel.state into renderState, which fills the text views and then calls
 * bindNotificationSwitches and updateNotificationRows. User toggles come back through
 * onCheckedChanged, which saves both switch states through the view model. Permission rows are
 * refreshed from PermissionHelper in renderState, onResume and onActivityResult, and the
 * settingsReturned flag decides whether onResume may redo that refresh.
 */
package com.calnovex.patient.profile

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.res.ids.createViewBindingDelegate
import app.res.ids.getVersionCode
import app.res.ids.getVersionName
import app.res.ids.isChannelEnabled
import app.res.ids.createAppNotificationSettingsIntent
import app.res.ids.openAppUpdate
import app.res.ids.areNotificationsEnabled
import app.res.ids.setVisible
import app.setup.LogoutCallback as AppLogoutHandler
import app.setup.PermissionHelper
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import app.util.HeightConverter
import calendar.WeekDates
import com.calnovex.core.dialog.LogoutConfirmationDialog
import com.calnovex.patient.models.HeightUnit
import com.calnovex.patient.profile.databinding.FragmentProfileHomeBinding
import com.calnovex.patient.profile.facesheet.FacesheetActivity
import com.google.android.material.button.MaterialButton
import flavor.FlavorConfig
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.deeplink.Deeplink
import app.deeplink.ProfileHomeLoaded as ProfileHomeState
import app.deeplink.ProfileViewModel

/**
 * Implements OnCheckedChangeListener so the fragment can register itself on both notification
 * switches, and one callback handles both by comparing view ids.
 */
class ProfileHomeFragment :
    Fragment(R.layout.fragment_profile_home),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Koin's inject() resolves each dependency lazily on first access, so nothing is looked up
     * until a lifecycle method or click handler touches it.
     */
    private val analytics: AnalyticsTracker by inject()
    private val patientSession: UserPreferences by inject()
    private val appSettings: ApplicationPreferences by inject()
    private val permissionHelper: PermissionHelper by inject()
    private val remoteConfig: FlavorConfig by inject()
    private val dateFormatter: WeekDates by inject()
    private val heightConverter: HeightConverter by inject()
    /**
     * sharedViewModel() scopes the view model to the host activity, so this state is shared with
     * the activity's other fragments rather than owned by this one.
     */
    private val profileViewModel: ProfileViewModel by sharedViewModel()

    // Request code used when returning from the system app details screen
    private val settingsRequestCode = 1

    /**
     * The binding comes from binding the already inflated fragment_profile_home view passed to the
     * delegate, not from inflating a new one.
     */
    private val binding: FragmentProfileHomeBinding by createViewBindingDelegate { v -> FragmentProfileHomeBinding.bind(v) }
    /**
     * Set to true when camera or mic access is granted through the in-app request, or just before
     * app settings are opened; nothing in this class sets it back to false, and once true onResume
     * stops refreshing the camera and mic rows.
     */
    private var settingsReturned = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so returning from the back stack logs the screen again.
        analytics.trackScreen("profile/home")
        with(binding) {
            infoText.setText(remoteConfig.getContactSupportText())

            // Looked up with findViewById and treated as nullable, so this block is skipped when
            // the view is absent. If the application context is not an Application, both version
            // values are null and are passed to format as null.
            val versionTextView: TextView? = view.findViewById(R.id.versionText)
            versionTextView?.let {
                val context = it.context?.applicationContext as? Application
                val versionName = context?.getVersionName()
                val versionCode = context?.getVersionCode()
                it.setText(getString(R.string.app_version_s_s).format(versionName, versionCode))
            }

            val copyRightTextView: TextView? = view.findViewById(R.id.copyrightText)
            copyRightTextView?.setText(getString(R.string.copyright_d_all_rights_reserved).format(dateFormatter.getCurrentYear()))

            // Observing with viewLifecycleOwner ties the observer to the view, so it is removed
            // when the view is destroyed and registered again on the next onViewCreated.
            profileViewModel.state.observe(viewLifecycleOwner) { renderState(it) }

            // Each row pairs one view-model call with one analytics event name exactly as written
            // here, so changing a row's behaviour means checking both values.
            actionsLayout.setOnClickListener {
                profileViewModel.showPhotoEdit()
                analytics.logEvent("profile_gender_click")
            }
            linearContainer.setOnClickListener {
                profileViewModel.showAddressEdit()
                analytics.logEvent("profile_birthdate_click")
            }
            rightLayout.setOnClickListener {
                profileViewModel.showMedicalHistoryEdit()
                analytics.logEvent("profile_height_click")
            }
            myDoctorRow.setOnClickListener {
                profileViewModel.selectIndex(R.id.profileFragment)
                analytics.logEvent("profile_mydoctor_click")
            }
            infoText.setOnClickListener {
                profileViewModel.emitFirstListItem()
                analytics.logEvent("profile_support_click")
            }
            captionText.setOnClickListener {
                profileViewModel.showInsuranceEdit()
                analytics.logEvent("profile_change_password_click")
            }

            // Builds the facesheet launch from the stored user id and a name taken from the first
            // non-null of: the full name in the current state, the text shown in errorText, then
            // the stored email.
            leftLayout.setOnClickListener {
                val intent = Intent(context, FacesheetActivity::class.java)
                intent.putExtra("patient_id_key", patientSession.userId)
                val patientName =
                    profileViewModel.state.value?.user?.composeFullName()
                        ?: errorText.text ?: patientSession.userEmail
                intent.putExtra("patient_name_key", patientName)
                startActivity(intent)
            }

            secondaryButton.setOnClickListener { showLogoutConfirmation() }
            settingsBtn.setOnClickListener { openNotificationSettings() }
            // With isNotGerdHelp() true, each permission button acts on its current label: the
            // "allow" text starts the in-app request and any other text opens the app details
            // settings. The labels are set by updateCameraState, updateMicState and the row
            // refresh methods. Otherwise both permission containers are hidden and keep no
            // listeners.
            if (remoteConfig.isNotGerdHelp()) {
                cameraSettingsBtn.setOnClickListener {
                    val button = it as MaterialButton
                    if (button.text == getString(R.string.allow)) {
                        requestCameraPermission()
                    } else {
                        openAppSettings()
                    }
                }
                micSettingsBtn.setOnClickListener {
                    val button = it as MaterialButton
                    if (button.text == getString(R.string.allow)) {
                        requestMicPermission()
                    } else {
                        openAppSettings()
                    }
                }
            } else {
                cameraContainer.setVisible(false)
                micContainer.setVisible(false)
            }

            // The update banner appears only when the host activity's intent carries
            // key_update_title. The description comes from key_update_des, and the retry button is
            // wired only in that case.
            val updateTitle = activity?.intent?.getStringExtra("key_update_title")

            updateTitle?.let {
                updateContainer.setVisible(true)
                updateContainer.findViewById<TextView>(R.id.updateTitle).setText(it)
                updateContainer
                    .findViewById<TextView>(R.id.updateDescription)
                    .setText(
                        activity?.intent?.getStringExtra("key_update_des"),
                    )
                retryButton.setOnClickListener {
                    context?.openAppUpdate()
                    analytics.logEvent("update_app_setting")
                }
            }
            // Compared against the flavor name string, so only that exact name hides the doctor
            // row.
            if (remoteConfig.getFlavorName() == "gerdhelp") {
                myDoctorRow.setVisible(false)
            }
        }
    }

    /**
     * Logs an on or off event for the matching switch, then saves both switch states and refreshes
     * the rows whatever the id was. Because bindNotificationSwitches detaches this listener while
     * it sets values, this runs only for changes made while the listener is attached.
     */
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        when (buttonView?.id) {
            R.id.pushNotificationSwitch -> {
                if (isChecked) {
                    analytics.logEvent("profile_push_notif_on")
                } else {
                    analytics.logEvent("profile_push_notif_off")
                }
            }

            R.id.toggleSwitch -> {
                if (isChecked) {
                    analytics.logEvent("profile_email_notif_on")
                } else {
                    analytics.logEvent("profile_email_notif_off")
                }
            }
        }

        saveNotificationPreferences()
        updateNotificationRows()
    }

    /**
     * Resyncs the switches and notification rows on every resume, because system notification
     * settings can change while the app is in the background. Nothing happens until the state
     * holds a ProfileHomeState. The camera and mic rows are skipped once settingsReturned is true,
     * leaving that return path to onActivityResult and the permission callbacks.
     */
    override fun onResume() {
        super.onResume()
        val state = profileViewModel.state.value
        if (state != null) {
            if (state is ProfileHomeState) {
                bindNotificationSwitches(state)
                updateNotificationRows()
                if (!settingsReturned && remoteConfig.isNotGerdHelp()) {
                    updateCameraRow()
                    updateMicRow()
                }
            }
        }
    }

    /**
     * Fills the app name into the confirmation text and shows the dialog only when a fragment
     * manager is available. Both listeners are assigned on the dialog instance after the show
     * call.
     */
    private fun showLogoutConfirmation() {
        val message =
            getString(R.string.logout_confirmation).format(
                getString(R.string.app_name),
            )
        val dialog = LogoutConfirmationDialog.newInstance(message)

        fragmentManager?.let { dialog.show(it, "logout_dialog") }

        // Does nothing if the fragment has no context. The application context is passed to logout
        // only if it implements the handler type; otherwise logout receives null.
        dialog.positiveListener = View.OnClickListener {
            context?.let { ctx ->
                analytics.logEvent("logout")

                val appContext = ctx.applicationContext
                val logoutHandler = appContext as? AppLogoutHandler

                profileViewModel.logout(logoutHandler)

                // The channel is checked only when app notifications are on; otherwise it counts
                // as disabled. For example, with notifications off and camera and audio granted,
                // channelEnabled is false and the video-call permission flag is still set to true.
                if (remoteConfig.getFlavorName() != "gerdhelp") {
                    val notificationsEnabled = ctx.areNotificationsEnabled()
                    val channelEnabled =
                        if (notificationsEnabled) {
                            ctx.isChannelEnabled("voip_calls4")
                        } else {
                            false
                        }
                    val allGranted = permissionHelper.checkCameraAndAudio(ctx).all { it }
                    if (!allGranted || !channelEnabled) {
                        appSettings.setIsVideoCallPermissionShown(true)
                    }
                }
            }
        }

        // Only the cancel path dismisses the dialog in this class.
        dialog.negativeListener = View.OnClickListener {
            analytics.logEvent("profile_logout_cancel_click")
            dialog.dismiss()
        }
    }

    /**
     * Ignores any state that is not a ProfileHomeState. A missing user triggers loadUser while the
     * container is still shown and the name is cleared with a null setText. Email, gender,
     * birthdate and height are written only when present, so a field that turns null keeps its
     * previous text.
     */
    private fun renderState(state: Deeplink) {
        if (state is ProfileHomeState) {
            if (state.user == null) {
                profileViewModel.loadUser()
            }
            binding.containerLl.setVisible(true)
            val user = state.user
            binding.errorText.setText(user?.composeFullName())
            user?.email?.let {
                binding.messageText.setText(it)
            }
            user?.gender?.let { gender ->
                binding.footerText.setText(gender.displayStringRes)
            }
            user?.birthdate?.let {
                // The birthdate is converted into MM/dd/yyyy before display; the input format is
                // whatever convertDateFormat accepts.
                val displayFormat = dateFormatter.convertDateFormat(it, "MM/dd/yyyy")
                binding.titleText.setText(displayFormat)
            }
            // For INCH the value is truncated to Int before conversion, so 70.9 is treated as 70.
            // CENTIMETER is also truncated, so 170.6 shows as 170. FEET passes a Float to the
            // converter, and the resulting inches are truncated in all three branches.
            user?.height?.let { height ->
                when (height.unit) {
                    HeightUnit.INCH -> {
                        val (feet, inches) = heightConverter.toFeetAndInches(height.value.toInt())
                        binding.badgeText.setText(getString(R.string.d_ft_d_inch).format(feet, inches.toInt()))
                    }

                    HeightUnit.CENTIMETER -> {
                        binding.badgeText.setText(getString(R.string.d_cm).format(height.value.toInt()))
                    }

                    HeightUnit.FEET -> {
                        val (feet, inches) = heightConverter.toFeetAndInches(height.value.toFloat())
                        binding.badgeText.setText(getString(R.string.d_ft_d_inch).format(feet, inches.toInt()))
                    }
                }
            }
            // Unlike onResume, every render refreshes the camera and mic rows whenever
            // isNotGerdHelp() is true, regardless of settingsReturned.
            bindNotificationSwitches(state)
            updateNotificationRows()
            if (remoteConfig.isNotGerdHelp()) {
                updateCameraRow()
                updateMicRow()
            }
        }
    }

    /**
     * The rationale callback continues the request at once without extra UI. A null report counts
     * as neither granted nor permanently denied, so the button ends up with the "allow" label.
     */
    private fun requestCameraPermission() {
        activity?.let {
            permissionHelper.requestPermissions(
                context = it,
                permissions = listOf(Manifest.permission.CAMERA),
                onShowPermissionRational = { _, token ->
                    token?.continuePermissionRequest()
                },
                onPermissionChecked = { report ->
                    updateCameraState(
                        report?.areAllPermissionsGranted() ?: false,
                        report?.isAnyPermissionPermanentlyDenied() ?: false,
                    )
                },
            )
        }
    }

    /**
     * Requests both audio permissions together, and the row counts as granted only when every
     * requested permission is granted.
     */
    private fun requestMicPermission() {
        activity?.let {
            permissionHelper.requestPermissions(
                context = it,
                permissions =
                    listOf(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                    ),
                onShowPermissionRational = { _, token ->
                    token?.continuePermissionRequest()
                },
                onPermissionChecked = { report ->
                    updateMicState(
                        report?.areAllPermissionsGranted() ?: false,
                        report?.isAnyPermissionPermanentlyDenied() ?: false,
                    )
                },
            )
        }
    }

    /**
     * When granted, sets settingsReturned, shows the granted texts and hides the button. Otherwise
     * it shows the button, labelled "go to settings" when the permission is permanently denied or
     * "allow" when not; that label is what the click listener compares.
     */
    private fun updateCameraState(
        isGranted: Boolean,
        isPermanentlyDenied: Boolean,
    ) = with(binding) {
        if (isGranted) {
            settingsReturned = true
            subtitleText.setText(getString(R.string.camera_access_granted))
            valueText.setText(getString(R.string.camera_access_granted_desc))
            cameraSettingsBtn.setVisible(false)
        } else {
            subtitleText.setText(getString(R.string.camera_access_required))
            cameraSettingsBtn.setVisible(true)
            if (isPermanentlyDenied) {
                cameraSettingsBtn.setText(getString(R.string.go_to_settings))
                valueText.setText(getString(R.string.camera_permission_denied_desc))
            } else {
                cameraSettingsBtn.setText(getString(R.string.allow))
                valueText.setText(getString(R.string.camera_permission_desc))
            }
        }
    }

    /**
     * Mirrors updateCameraState for the microphone row, using amountText, feeText and
     * micSettingsBtn.
     */
    private fun updateMicState(
        isGranted: Boolean,
        isPermanentlyDenied: Boolean,
    ) = with(binding) {
        if (isGranted) {
            settingsReturned = true
            amountText.setText(getString(R.string.mic_access_granted))
            feeText.setText(getString(R.string.mic_access_granted_desc))
            micSettingsBtn.setVisible(false)
        } else {
            amountText.setText(getString(R.string.mic_access_required))
            micSettingsBtn.setVisible(true)
            if (isPermanentlyDenied) {
                micSettingsBtn.setText(getString(R.string.go_to_settings))
                feeText.setText(getString(R.string.mic_permission_denied_desc))
            } else {
                micSettingsBtn.setText(getString(R.string.allow))
                feeText.setText(getString(R.string.mic_permission_desc))
            }
        }
    }

    /**
     * Opens this package's app details screen. The flag is set before launching, so the resume
     * after returning skips the camera and mic refresh; onActivityResult instead matches
     * settingsRequestCode and applies the new permission state.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", activity?.packageName, null)
        intent.data = uri
        settingsReturned = true
        startActivityForResult(intent, settingsRequestCode)
    }

    private fun openNotificationSettings() {
        startActivity(context?.createAppNotificationSettingsIntent())
        analytics.logEvent("profile_notif_settings_click")
    }

    /**
     * Hides the whole camera container once access is granted. The button text depends on the
     * helper's isCameraPermanentlyDenied rather than on the request report. Afterwards it reports
     * the missing camera access to the view model with null for the mic argument; without a user
     * id the return leaves the method after the UI update and nothing is reported.
     */
    private fun updateCameraRow() {
        activity
            ?.let { activity ->
                val isCameraGranted =
                    permissionHelper.isPermissionGranted(
                        Manifest.permission.CAMERA,
                        context = activity,
                    )
                binding.cameraContainer.setVisible(!isCameraGranted)
                if (permissionHelper.isCameraPermanentlyDenied) {
                    binding.cameraSettingsBtn.setText(getString(R.string.go_to_settings))
                    binding.valueText.setText(getString(R.string.camera_permission_denied_desc))
                } else {
                    binding.cameraSettingsBtn.setText(getString(R.string.allow))
                    binding.valueText.setText(getString(R.string.camera_permission_desc))
                }
                val userId = patientSession.userId ?: return
                profileViewModel.updatePermissions(userId, !isCameraGranted, null)
            }
    }

    /**
     * Treats the mic as granted only when both audio permissions are held. It then reports to the
     * view model with null for the camera argument, and is skipped when there is no user id.
     */
    private fun updateMicRow() {
        activity
            ?.let { activity ->
                val isRecordAudioGranted =
                    permissionHelper
                        .checkPermissions(
                            activity,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        ).all { it }
                binding.micContainer.setVisible(!isRecordAudioGranted)
                if (permissionHelper.isMicPermanentlyDenied) {
                    binding.micSettingsBtn.setText(getString(R.string.go_to_settings))
                    binding.feeText.setText(getString(R.string.mic_permission_denied_desc))
                } else {
                    binding.micSettingsBtn.setText(getString(R.string.allow))
                    binding.feeText.setText(getString(R.string.mic_permission_desc))
                }
                val userId = patientSession.userId ?: return
                profileViewModel.updatePermissions(userId, null, !isRecordAudioGranted)
            }
    }

    /**
     * Each listener is removed before setChecked and restored afterwards, so binding from state
     * does not log events or save preferences. A null user or a null flag leaves the switch on.
     * When system notifications are off, the push switch is hidden and the settings button shown;
     * a null context takes the visible-switch branch.
     */
    private fun bindNotificationSwitches(state: ProfileHomeState) =
        with(binding) {
            pushNotificationSwitch.setOnCheckedChangeListener(null)
            val pushDisabled = state.user?.pushNotificationsDisabled ?: false
            pushNotificationSwitch.setChecked(!pushDisabled)
            pushNotificationSwitch.setOnCheckedChangeListener(this@ProfileHomeFragment)

            val ctx = context
            if (ctx != null && !ctx.areNotificationsEnabled()) {
                pushNotificationSwitch.setVisible(false)
                settingsBtn.setVisible(true)
            } else {
                pushNotificationSwitch.setVisible(true)
                settingsBtn.setVisible(false)
            }

            toggleSwitch.setOnCheckedChangeListener(null)
            val emailDisabled = state.user?.emailNotificationsDisabled ?: false
            toggleSwitch.setChecked(!emailDisabled)
            toggleSwitch.setOnCheckedChangeListener(this@ProfileHomeFragment)
        }

    /**
     * Makes all notification rows visible, then fills the email text from the email switch. Push
     * status reads "off" with the disabled description whenever system notifications are off,
     * whatever the switch shows. A null context counts as disabled here, unlike in
     * bindNotificationSwitches.
     */
    private fun updateNotificationRows() =
        with(binding) {
            emailContainer.setVisible(true)
            pushContainer.setVisible(true)
            settingsTv.setVisible(true)
            settingsSeparator.setVisible(true)
            if (toggleSwitch.isOn()) {
                labelText.setText(getString(R.string.email_messages_s).format(getString(R.string.on)))
                hintText.setText(R.string.email_messages_on_desc)
            } else {
                labelText.setText(getString(R.string.email_messages_s).format(getString(R.string.off)))
                hintText.setText(getString(R.string.email_messages_off_desc))
            }

            val systemEnabled = context?.areNotificationsEnabled() ?: false
            if (systemEnabled) {
                if (pushNotificationSwitch.isOn()) {
                    statusText.setText(getString(R.string.notifications_s).format(getString(R.string.on)))
                    notesText.setText(getString(R.string.notifications_on_desc))
                } else {
                    statusText.setText(getString(R.string.notifications_s).format(getString(R.string.off)))
                    notesText.setText(getString(R.string.notifications_off_desc))
                }
            } else {
                statusText.setText(getString(R.string.notifications_s).format(getString(R.string.off)))
                notesText.setText(getString(R.string.notifications_disabled_desc))
            }
        }

    /**
     * Sends both switch states together, push then email, so a change to one switch also resubmits
     * the other. Nothing is sent when there is no stored user id.
     */
    private fun saveNotificationPreferences() {
        val userId = patientSession.userId ?: return
        profileViewModel.toggleNotifications(
            userId = userId,
            checkedState1 = binding.pushNotificationSwitch.isOn(),
            checkedState2 = binding.toggleSwitch.isOn(),
        )
    }

    /**
     * Handles only the request code used by openAppSettings. It rereads both permissions from the
     * system, applying the mic first and then the camera, and the permanent-denial values come
     * from the helper's flags.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == settingsRequestCode) {
            activity
                ?.let { activity ->
                    val micEnabled =
                        permissionHelper.checkPermissions(
                            activity,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        ).all { it }
                    updateMicState(micEnabled, permissionHelper.isMicPermanentlyDenied)
                    val permanentlyDenied = permissionHelper.isCameraPermanentlyDenied
                    updateCameraState(
                        permissionHelper.isPermissionGranted(Manifest.permission.CAMERA, activity),
                        permanentlyDenied,
                    )
                }
        }
    }
}
