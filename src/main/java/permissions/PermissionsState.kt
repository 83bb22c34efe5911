package permissions

import app.permission.StateModel

/**
 * Screen state that carries the raw permission map and the derived text.
 */
class PermissionsState(
        prevStateData: StateModel,
        val grantedPermissions: Map<String, Int>,
        val permissionText: String,
        val description: String
): ViewState(prevStateData)
