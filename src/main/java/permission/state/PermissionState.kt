/*
 * Sealed base for permission states; every subclass must pass a StateModel to this constructor.
 */
package permission.state

import app.permission.StateModel

sealed class PermissionState(val prevStateData: StateModel)
