package app.res.ids

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Grant checks of the video-call permissions.
 */
object PermissionChecks {
    /** True when camera, microphone and audio settings are all granted. */
    fun isGranted(context: Context): Boolean = listOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS
    ).all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
