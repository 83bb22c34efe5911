package flow.permissions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.permission.StateModel

/**
 * Shared by the permission activity and its screens; the activity navigates on each state posted
 * here. [source] arguments name the screen that asks (see FlowSource); the states do not carry it.
 */
class PermissionViewModel : ViewModel() {
    /**
     * Written through value, not postValue, so every show call must run on the main thread;
     * observers see only the latest state.
     */
    val stateLiveData = MutableLiveData<ViewState>()

    /**
     * Starts the flow at the router, which loads the doctor to show. With [requiresPermissions]
     * the router first checks whether everything is granted and then opens [nextActivityName]
     * directly.
     */
    fun showPatientData(
        doctorName: String?,
        doctorImage: String?,
        nextActivityName: String,
        requiresPermissions: Boolean
    ) {
        // doctorName and doctorImage go no further; only the next activity and the permission flag
        // reach the state.
        stateLiveData.value = PermissionState(nextActivityName, requiresPermissions)
    }

    /** [doctorId] holds the doctor's image, as RouterViewModel passes it; [subject] the next activity. */
    fun showData(doctorName: String, doctorId: String?, subject: String?) {
        // showImage is false for a null, empty or blank image; for example " " hides it.
        stateLiveData.value = ShowDataState(
            StateModel(
                name = doctorName,
                image = doctorId,
                noteText = null,
                activityName = subject,
                showImage = !doctorId.isNullOrBlank(),
                allPermissionsGranted = false
            )
        )
    }

    fun showPermissionResult(stateData: StateModel, grantedPermission: Map<String, Int>, source: Int) {
        stateLiveData.value = PermissionResultState(stateData, grantedPermission)
    }

    fun showGrantedPermissionState(stateData: StateModel, grantedPermission: Map<String, Int>, source: Int) {
        stateLiveData.value = GrantedPermissionState(stateData, grantedPermission)
    }

    fun showLocalState(stateData: StateModel, source: Int) {
        stateLiveData.value = LocalOnlyState(stateData)
    }

    /** Opens the intro slider, which then starts [nextActivityName]. */
    fun showError(nextActivityName: String?) {
        // Carries no StateModel, so localState is null for this state.
        stateLiveData.value = NextActivityState(nextActivityName)
    }
}
