/*
 * The one ViewState the permission screen gets, pairing its display model with the
 * granted-permission map.
 */
package app.permission

data class PermissionState(
    val stateData: StateModel,
    val grantedPermission: Map<String, Int>
) : ViewState() {
    override fun toString(): String {
        return "DefaultState(stateData=$stateData, grantedPermission=$grantedPermission)"
    }
}
