/*
 * Drives a profile screen through one LiveData of Deeplink states. Navigation calls swap in a new
 * state that carries the current user, while edit calls send a PatchUserRequest to the remote data
 * source and, on success, change the user held in the current state and republish it as
 * ProfileHomeLoaded. The user is not kept in a separate field: it is read back from state.value
 * each time, so calls that need a user do nothing until loadUser has posted one. Height, birthdate
 * and gender edits that match the stored value skip the network and just republish the user.
 */
package app.deeplink

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.HttpCacheProvider
import app.profile.common.toBirthCalendar
import app.setup.LogoutCallback
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import app.util.SingleLiveEvent
import calendar.WeekDates
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.Gender
import com.calnovex.patient.models.HeightUnit
import com.calnovex.patient.models.PatchUserRequest
import com.calnovex.patient.models.User
import com.calnovex.patient.models.UserHeight
import java.util.Calendar
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger
import patient.profile.repository.ProfileRemoteDataSource

class ProfileViewModel(
    private val dataSource: ProfileRemoteDataSource,
    private val dateUtils: WeekDates,
    private val cacheProvider: HttpCacheProvider,
    private val localStorage: UserPreferences,
    private val appLocalStorage: ApplicationPreferences
) : ViewModel() {

    /**
     * One-shot string event, set only by emitFirstListItem.
     */
    val stringEvent = SingleLiveEvent<String>()
    val state = MutableLiveData<Deeplink>()

    /**
     * Every read of the user goes through this getter, so it reflects whatever the latest state
     * carries, including a null user.
     */
    private val currentValue: Deeplink?
        get() = state.value

    /**
     * A non-null deeplink shows the doctor flow with no user or doctor attached. A null deeplink
     * fetches the user instead.
     */
    fun applyResult(deeplinkData: NewDoctorDeeplinkData?) {
        if (deeplinkData != null) {
            state.value = DoctorDeeplink(user = null, doctor = null, deeplinkData = deeplinkData)
        } else {
            loadUser()
        }
    }

    fun logout(callback: LogoutCallback?) {
        // The token is read synchronously, before the coroutine starts and before
        // localStorage.clear() runs.
        val localStorageFirebaseToken = appLocalStorage.firebaseToken.orEmpty()
        viewModelScope.launch {
            try {
                dataSource.deleteUser(localStorageFirebaseToken)
            } catch (e: Exception) {
                Logger.error(e)
            } finally {
                // Local session data is wiped whether or not the remote logout succeeded.
                localStorage.clear()
                callback?.onLogout()
                cacheProvider.clearCache()
                // The user is taken from the state being replaced, so the logout state still
                // carries the last loaded user.
                state.postValue(LogoutSuccess(user = currentValue?.user))
            }
        }
    }

    /**
     * Does nothing when no user has been loaded yet.
     */
    fun assignDoctor(doctor: Doctor, linkId: Int = ViewIds.defaultLinkId) {
        currentValue?.user?.let { user ->
            state.value = DoctorDeeplink(
                user = user,
                doctor = doctor,
                linkId = linkId
            )
        }
    }

    private fun performChangeHeight(userId: String, newHeight: UserHeight) {
        val oldHeight = currentValue?.user?.height
        // With no user or no stored height, the comparison is skipped and the patch is always
        // sent.
        if (oldHeight != null && oldHeight == newHeight) {
            Logger.info("Ignoring height change as nothing was changed")
            state.value = ProfileHomeLoaded(user = currentValue?.user)
            return
        }

        viewModelScope.launch {
            try {
                val request = PatchUserRequest(height = newHeight)
                dataSource.patchUser(userId = userId, request = request)
                // If the state lost its user while the request ran, the server keeps the change
                // but nothing is republished.
                val cachedUser = currentValue?.user ?: return@launch
                // The User object is changed in place, so earlier states that hold the same
                // instance see the new height too.
                cachedUser.height = newHeight
                state.postValue(ProfileHomeLoaded(user = cachedUser))
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    /**
     * A null checked state counts as checked, meaning enabled. For example, null and false give
     * pushNotificationsDisabled = false and emailNotificationsDisabled = true.
     */
    fun toggleNotifications(userId: String, checkedState1: Boolean?, checkedState2: Boolean?) {
        val pushNotificationsChecked = checkedState1 ?: true
        val emailNotificationsChecked = checkedState2 ?: true
        val request = PatchUserRequest(
            pushNotificationsDisabled = !pushNotificationsChecked,
            emailNotificationsDisabled = !emailNotificationsChecked
        )
        viewModelScope.launch {
            try {
                dataSource.patchUser(userId = userId, request = request)
                val cachedUser = currentValue?.user ?: return@launch
                cachedUser.pushNotificationsDisabled = !pushNotificationsChecked
                cachedUser.emailNotificationsDisabled = !emailNotificationsChecked
                // Setting state.value directly works here because viewModelScope dispatches on the
                // main thread.
                state.value = ProfileHomeLoaded(user = cachedUser)
            } catch (e: Exception) {
                Logger.error(e)
                // On failure the unchanged user is republished, so the switches can revert to the
                // stored values.
                val user = currentValue?.user
                if (user != null) {
                    state.value = ProfileHomeLoaded(user = user)
                }
            }
        }
    }

    fun updatePermissions(
        userId: String,
        cameraPermissionDisabled: Boolean?,
        micPermissionDisabled: Boolean?
    ) {
        // Nulls are passed through as they are. The local user is not updated and no state is
        // emitted, whether the call succeeds or fails.
        val request = PatchUserRequest(
            cameraPermissionDisabled = cameraPermissionDisabled,
            micPermissionDisabled = micPermissionDisabled
        )
        viewModelScope.launch {
            try {
                dataSource.patchUser(userId = userId, request = request)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    fun changeBirthdate(userId: String, day: Int, month: Int, year: Int) {
        val newDate = dateUtils.newCalendar()
        newDate.set(Calendar.YEAR, year)
        // Calendar.MONTH is zero-based, so month must be 0–11. For example, 4 means May.
        newDate.set(Calendar.MONTH, month)
        newDate.set(Calendar.DAY_OF_MONTH, day)

        val oldBirthdate = currentValue?.user?.toBirthCalendar(dateUtils)
        // The check compares calendar days, not exact milliseconds, so a different time of day on
        // the same date counts as unchanged.
        if (oldBirthdate != null && dateUtils.isSameDay(oldBirthdate.timeInMillis, newDate.timeInMillis)) {
            Logger.info("Ignoring birthdate change as nothing was changed")
            state.value = ProfileHomeLoaded(user = currentValue?.user)
            return
        }

        // For example, year 1990, month 4 and day 7 format as "05/07/1990", which is the string
        // sent to the server and stored on the user.
        val newDateString = dateUtils.formatDate(newDate.timeInMillis, "MM/dd/yyyy")

        val request = PatchUserRequest(birthdate = newDateString)
        viewModelScope.launch {
            try {
                dataSource.patchUser(userId = userId, request = request)
                val cachedUser = currentValue?.user ?: return@launch
                cachedUser.birthdate = newDateString
                state.postValue(ProfileHomeLoaded(user = cachedUser))
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    fun changeGender(userId: String, currentSelection: Gender) {
        val oldGender = currentValue?.user?.gender

        // A null stored gender counts as different, so the patch is sent.
        if (oldGender != currentSelection) {
            viewModelScope.launch {
                try {
                    dataSource.patchUser(
                        userId = userId,
                        request = PatchUserRequest(gender = currentSelection)
                    )
                    val cachedUser = currentValue?.user ?: return@launch
                    cachedUser.gender = currentSelection
                    state.postValue(ProfileHomeLoaded(user = cachedUser))
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        } else {
            Logger.info("Ignoring change as nothing was changed")
            state.value = ProfileHomeLoaded(user = currentValue?.user)
        }
    }

    fun changeHeightCentimeters(userId: String, centimeters: Int) {
        val newHeight = UserHeight(
            unit = HeightUnit.CENTIMETER,
            value = centimeters.toDouble()
        )
        performChangeHeight(userId = userId, newHeight = newHeight)
    }

    fun changeHeightInches(userId: String, feet: Int, inches: Int) {
        // Height is stored as total inches. For example, 5 ft 11 in gives 71.0.
        val newHeight = UserHeight(
            unit = HeightUnit.INCH,
            value = (12 * feet + inches).toDouble()
        )
        performChangeHeight(userId = userId, newHeight = newHeight)
    }

    fun loadUser() {
        val userId = localStorage.userId
        // Without a stored user id nothing is fetched and the state stays as it is.
        if (userId != null) {
            viewModelScope.launch {
                // forceRefresh is true, and each emitted user is posted. An error is logged and
                // ends the flow without changing the state.
                dataSource.getUser(userId = userId, forceRefresh = true)
                    .catch { cause: Throwable ->
                        Logger.error(cause)
                    }
                    .collect { user: User ->
                        state.postValue(ProfileHomeLoaded(user = user))
                    }
            }
        }
    }

    fun refresh() {
        // Republishes the current user without any network call. The user may be null.
        state.value = ProfileHomeLoaded(user = currentValue?.user)
    }

    fun showPhoneEdit() {
        val user = currentValue?.user
        if (user != null) {
            state.value = PhoneEditRequested(user = user)
        }
    }

    fun showAddressEdit() {
        val user = currentValue?.user
        if (user != null) {
            state.value = AccountDeeplink(user = user)
        }
    }

    fun showInsuranceEdit() {
        val user = currentValue?.user
        if (user != null) {
            state.value = InsuranceEditRequested(user = user)
        }
    }

    fun selectIndex(linkId: Int) {
        // Unlike assignDoctor, this sets the state even when no user is loaded, leaving the user
        // null.
        state.value = DoctorDeeplink(user = currentValue?.user, doctor = null, linkId = linkId)
    }

    fun showPhotoEdit() {
        val user = currentValue?.user
        if (user != null) {
            state.value = PatientDeeplink(user = user)
        }
    }

    fun showMedicalHistoryEdit() {
        val user = currentValue?.user
        if (user != null) {
            state.value = ProfileDeeplink(user = user)
        }
    }

    /**
     * Emits the first entry of the user's profile list. Nothing is emitted when there is no user
     * or the list is null or empty.
     */
    fun emitFirstListItem() {
        val user = currentValue?.user
        if (user != null) {
            val list = user.profile
            if(!list.isNullOrEmpty()) {
                stringEvent.value = list[0]
            }
        }
    }
}
