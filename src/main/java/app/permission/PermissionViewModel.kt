/*
 * Builds the permission screen state from a base model, a note and granted permissions, and
 * publishes it on stateLiveData. Each call replaces the state with a new value.
 */
package app.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PermissionViewModel : ViewModel() {
    private val stateLiveData = MutableLiveData<ViewState>()

    fun getState(): MutableLiveData<ViewState> {
        return stateLiveData
    }

    /**
     * The flags are derived here: allPermissionsGranted is true when noteText is null or blank,
     * and showImage when image is not blank; isFromDeepLink takes its default of false.
     */
    fun updateState(data: StateModel, noteText: String?, grantedPermission: Map<String, Int>) {
        val stateModel = StateModel(
            name = data.name,
            image = data.image,
            noteText = noteText,
            activityName = data.activityName,
            showImage = !data.image.isNullOrBlank(),
            allPermissionsGranted = noteText.isNullOrBlank()
        )
        stateLiveData.value = PermissionState(stateModel, grantedPermission)
    }
}
