/*
 * Display data for the permission screen, with flags derived by PermissionViewModel.
 */
package app.permission

data class StateModel(
    val name: String,
    val image: String?,
    val noteText: String?,
    val activityName: String?,
    val showImage: Boolean,
    val allPermissionsGranted: Boolean,
    val isFromDeepLink: Boolean = false
)
