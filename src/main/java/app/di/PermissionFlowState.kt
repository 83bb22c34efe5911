/*
 * Flag for showing the permission flow, plus a name and optional image.
 */
package app.di

data class PermissionFlowState(
    val showPermissionFlow: Boolean,
    val name: String,
    val image: String?,
)
