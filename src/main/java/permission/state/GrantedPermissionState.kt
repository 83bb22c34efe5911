/*
 * Permission state carrying a StateModel plus a mutable map with String keys and Int values.
 */
package permission.state

import app.permission.StateModel

class GrantedPermissionState(
    prevStateData: StateModel,
    val grantedPermissions: MutableMap<String, Int>,
) : PermissionState(prevStateData)
