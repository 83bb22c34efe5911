/*
 * Wraps runtime permission checks and Dexter requests for the camera and microphone. The check
 * methods call ContextCompat directly and return results in input order. requestPermissions runs a
 * Dexter multi-permission request and, when a report arrives, stores any permanent camera or
 * microphone denial in LocalStorage before passing the report to the caller. The two denial
 * properties read those stored flags back, so they only reflect earlier requests made through this
 * class.
 */
package app.setup

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.res.ids2.LocalStorage
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionHelper(val localStorage: LocalStorage){
    /**
     * getDeniedPermissions covers only these two permissions, so MODIFY_AUDIO_SETTINGS is never
     * reported there.
     */
    private val defaultPermissions = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    companion object {
        private const val PREF_IS_CAMERA_PERMANENTLY_DENIED = "pref_is_camera_permanently_denied"
        private const val PREF_IS_MIC_PERMANENTLY_DENIED = "pref_is_mic_permanently_denied"
    }

    /**
     * Stays false until onPermissionsChecked has stored a permanent camera denial.
     */
    val isCameraPermanentlyDenied: Boolean
        get() = localStorage.getBoolean(
            PREF_IS_CAMERA_PERMANENTLY_DENIED, false)

    val isMicPermanentlyDenied: Boolean
        get() = localStorage.getBoolean(PREF_IS_MIC_PERMANENTLY_DENIED, false)

    /**
     * A value of true means not granted: if the camera is granted and the mic is not, the result
     * is {CAMERA=false, RECORD_AUDIO=true}.
     */
    fun getDeniedPermissions(context: Context): Map<String, Boolean> = defaultPermissions.associateWith { !isPermissionGranted(it,context) }

    fun isPermissionGranted(permission: String, context: Context): Boolean = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Index 0 is the camera, 1 is record audio and 2 is modify audio settings, in
     * checkPermissions' argument order.
     */
    fun checkCameraAndAudio(context: Context): List<Boolean> = checkPermissions(
        context,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS
    )

    /**
     * Returns one Boolean per argument in the same order, and an empty list when no permissions
     * are passed.
     */
    fun checkPermissions(context: Context, vararg permissions: String): List<Boolean> = permissions.map { permission ->
        isPermissionGranted(
            permission,
            context
        )
    }

    fun requestPermissions(
        context: Context,
        permissions: List<String>,
        onShowPermissionRational: (List<PermissionRequest>?, PermissionToken?)->Unit,
        onPermissionChecked: (MultiplePermissionsReport?) -> Unit
    ) {

        Dexter.withContext(context)
            .withPermissions(permissions)
            .withListener(object: MultiplePermissionsListener{
                override fun onPermissionRationaleShouldBeShown(
                    requests: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Hands the Dexter token to the caller, who must continue or cancel the
                    // request through it.
                    onShowPermissionRational(requests, token)
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // Remember permanently denied camera/mic so the UI can point the user to settings
                    if (report != null && report.isAnyPermissionPermanentlyDenied) {
                        // Only permanent denials of the camera or record audio set a flag, other
                        // permissions are skipped, and this code only ever writes true.
                        for (response in report.deniedPermissionResponses) {
                            if (response.isPermanentlyDenied) {
                                if (response.permissionName == Manifest.permission.CAMERA) {
                                    localStorage.putBoolean(
                                        PREF_IS_CAMERA_PERMANENTLY_DENIED,
                                        true
                                    )
                                } else if (response.permissionName == Manifest.permission.RECORD_AUDIO) {
                                    localStorage.putBoolean(
                                        PREF_IS_MIC_PERMANENTLY_DENIED,
                                        true
                                    )
                                }
                            }
                        }
                    }
                    // Runs after the flags are stored, so the callback can read this report's
                    // denials from the properties; a null report skips storage but still reaches
                    // the caller.
                    onPermissionChecked(report)
                }
            }).check()
    }

    /**
     * Requests the same three permissions that checkCameraAndAudio checks, passing the Activity as
     * the Dexter context.
     */
    fun requestCameraAndMic(activity: Activity, onShowPermissionRational: (List<PermissionRequest>?, PermissionToken?)
    ->Unit, onPermissionChecked: (MultiplePermissionsReport?) -> Unit) {
        requestPermissions(
            activity,
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            ),
            onShowPermissionRational,
            onPermissionChecked
        )
    }
}
