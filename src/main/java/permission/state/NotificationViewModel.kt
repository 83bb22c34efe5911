/*
 * Holds permission state in LiveData and patches a user's push-notification setting through
 * PatchUserSource. publishState wraps the caller's StateModel and map in a GrantedPermissionState
 * and assigns it directly, so it must run on the main thread. updateUser launches its patch in
 * viewModelScope, which cancels it when the ViewModel is cleared.
 */
package permission.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.permission.StateModel
import com.calnovex.patient.models.PatchUserRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import user.data.PatchUserSource

class NotificationViewModel(
    val repository: PatchUserSource
) : ViewModel() {
    private val stateLiveData: MutableLiveData<PermissionState> = MutableLiveData()
    /**
     * Returns the same mutable instance, so observers can also write to it.
     */
    val uiState: MutableLiveData<PermissionState>
        get() = stateLiveData

    fun publishState(
        localState: StateModel,
        grantedPermission: MutableMap<String, Int>
    ) {
        stateLiveData.value = GrantedPermissionState(
            localState,
            grantedPermission
        )
    }

    fun updateUser(userId: String, isPushNotificationsDisabled: Boolean?) {
        val req = PatchUserRequest(
            pushNotificationsDisabled = isPushNotificationsDisabled
        )

        // The empty handler swallows any patchUser failure, so the caller gets no error and
        // uiState is not changed.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) { repository.patchUser(userId, req) }
    }

}
