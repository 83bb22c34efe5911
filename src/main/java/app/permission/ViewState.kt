/*
 * Base type for the state values published by PermissionViewModel.
 */
package app.permission

sealed class ViewState
