/*
 * Turns permission results for camera and audio into display text for a permissions screen. It
 * also sends the user's camera and microphone disabled flags to a user-patching repository.
 * updatePermissionState runs synchronously and sets a PermissionsState on the LiveData. updateUser
 * launches a coroutine whose failure is only logged and never touches state.
 */
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.permission.StateModel
import com.calnovex.patient.models.PatchUserRequest
import flow.permissions.FlowStrings
import kotlinx.coroutines.launch
import logging.Logger
import user.data.PatchUserSource

class CameraMicrophoneViewModel(
    val repository: PatchUserSource
) : ViewModel() {
    val state = MutableLiveData<ViewState>()
    fun updatePermissionState(
        localState: StateModel,
        grantedPermission: Map<String, Int>,
        context: Context
    ) {
        // permissionBuilder collects short names joined by " / ", and descBuilder collects
        // descriptive text joined by a space.
        val permissionBuilder = StringBuilder("")
        val descBuilder = StringBuilder("")
        // A permission absent from the map reads as null, so it is treated as not denied.
        if (grantedPermission[Manifest.permission.CAMERA] == PackageManager.PERMISSION_DENIED) {
            permissionBuilder.append(context.getString(FlowStrings.cameraPermission))
            descBuilder.append(context.getString(FlowStrings.cameraPermission))
        }
        // Denial of either audio permission counts as the microphone being denied.
        if (grantedPermission[Manifest.permission.RECORD_AUDIO] == PackageManager.PERMISSION_DENIED ||
                grantedPermission[Manifest.permission.MODIFY_AUDIO_SETTINGS] == PackageManager.PERMISSION_DENIED) {
            // With camera and microphone both denied, the description is the camera text, a space,
            // then microphoneDescription. With only the microphone denied, it is the
            // microphonePermission text alone.
            val permissionString = if (descBuilder.isBlank()) {
                FlowStrings.microphonePermission
            } else {
                descBuilder.append(" ")
                FlowStrings.microphoneDescription
            }
            descBuilder.append(context.getString(permissionString))

            if (!permissionBuilder.isBlank()) {
                permissionBuilder.append(" / ")
            }
            permissionBuilder.append(context.getString(FlowStrings.microphonePermission))
        }
        // Assigns value directly, so it must be called on the main thread; toMap stores a copy of
        // the incoming map.
        state.value = PermissionsState(
                localState,
                grantedPermission.toMap(),
                permissionBuilder.toString(),
                descBuilder.toString()
        )
    }

    fun updateUser(userId: String, cameraPermissionDisabled: Boolean?, micPermissionDisabled: Boolean?) {
        val request = PatchUserRequest(
                cameraPermissionDisabled = cameraPermissionDisabled,
                micPermissionDisabled = micPermissionDisabled
        )
        // Success and failure alike leave state unchanged; errors are only logged.
        viewModelScope.launch {
            try {
                this@CameraMicrophoneViewModel.apply {
                    repository.patchUser(userId, request)
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }
}
