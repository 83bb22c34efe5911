package flow.permissions

import app.permission.StateModel

/**
 * What the permission flow shows next, posted by [PermissionViewModel]. Each state keeps the
 * StateModel it was built from; the router's PermissionState and TextParam carry none.
 */
abstract class ViewState(open val localState: StateModel?)

/** The doctor is known: the welcome screen shows them. */
class ShowDataState(override val localState: StateModel) : ViewState(localState)

/** Camera or microphone is missing: the camera/microphone screen asks for them. */
class PermissionResultState(
    override val localState: StateModel,
    val grantedPermission: Map<String, Int>
) : ViewState(localState)

/** Notifications are off: the notification screen sends the user to the settings. */
class GrantedPermissionState(
    override val localState: StateModel,
    val grantedPermission: Map<String, Int>
) : ViewState(localState)

/** The user went on without every permission: the response screen says that is OK. */
class LocalOnlyState(override val localState: StateModel) : ViewState(localState)

/** Everything is granted: the intro slider runs, then [nextActivityName] is opened. */
class NextActivityState(val nextActivityName: String?) : ViewState(null)
