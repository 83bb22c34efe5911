/*
 * Drives the home dashboard screen. loadDashboardData collects the dashboard flow for the stored
 * user id and posts one IdleState on the first result, including the update priority from the
 * version check; after that, each new dashboard is pushed straight to the card view models added
 * through registerCard. A delayed coroutine posts LoadingState only if that first result is late.
 * refreshContent emits a single PermissionFlowState built from the first doctor.
 * registerDeviceToken and updateUserPermissions send the push token and the permission flags to
 * the server, and only do so when a user id is stored.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.DashboardViewModel
import app.content.ContentRepository
import app.home.repository.HomeRepository
import logging.Logger
import app.storage.ApplicationPreferences
import app.storage.UserPreferences
import app.update.UpdateData
import app.util.SingleLiveEvent
import com.calnovex.core.models.UpdatePriority
import com.calnovex.core.models.VersionInfo
import com.calnovex.models.questionnaire.question.ImageSelectionOption
import com.calnovex.models.questionnaire.question.SelectionQuestion
import com.calnovex.patient.models.PatchUserRequest
import com.calnovex.patient.models.PatientProfile
import com.calnovex.patient.models.request.RegisterTokenRequest
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.utils.network.CachePolicy
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class DashboardHomeViewModel(
    private val homeRepository: HomeRepository,
    private val contentRepo: ContentRepository,
    private val localStorage: UserPreferences,
    private val appLocalStorage: ApplicationPreferences
) : ViewModel() {

    /**
     * Stops collections from overlapping: loadDashboardData starts a new collection only when this
     * job is null or no longer active.
     */
    private var refreshJob: Job? = null
    /**
     * Set once the first PermissionFlowState is posted, so later emissions from the
     * cache-then-network flow do not post the event again.
     */
    private var contentPosted = false

    val dashboardState = MutableLiveData<DashboardState>()
    val contentEvent = SingleLiveEvent<PermissionFlowState>()
    /**
     * Cards that receive every dashboard emitted after the first load; registerCard keeps
     * duplicates out.
     */
    private val cardViewModels = arrayListOf<DashboardViewModel>()
    /**
     * Stays true until the first success or failure has been posted to dashboardState. It decides
     * where results go and is passed to getHomeDashboard.
     */
    private var firstLoad = true

    /**
     * The token is cached before it is sent, so the next registerDeviceToken call skips the
     * Firebase lookup.
     */
    private fun onTokenSuccess(appVersion: String, task: InstanceIdResult) {
        appLocalStorage.firebaseToken = task.token
        sendTokenToServer(appVersion, task.token)
    }

    private fun onTokenFailure(exception: Exception) {
        FirebaseCrashlytics.getInstance().log("Exception updating token")
        Logger.error(exception)
    }

    /**
     * If no user id is stored, nothing is sent. A failed request is only logged and never rethrown
     * to the caller.
     */
    private fun sendTokenToServer(appVersion: String, token: String) {
        val userId = localStorage.userId
        if (!userId.isNullOrEmpty()) {
            viewModelScope.launch {
                try {
                    homeRepository.registerToken(userId, RegisterTokenRequest(token, appVersion))
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
        }
    }

    // Public functions
    fun updateUserPermissions(cameraDisabled: Boolean, micDisabled: Boolean) {
        viewModelScope.launch {
            try {
                // A null user id skips the patch silently.
                localStorage.userId?.let {
                    homeRepository.patchUser(
                        it,
                        PatchUserRequest(
                            cameraPermissionDisabled = cameraDisabled,
                            micPermissionDisabled = micDisabled
                        )
                    )
                }
            } catch (e: java.lang.Exception) {
                Logger.error(e)
            }
        }
    }

    fun loadDashboardData(deviceId: String, appVersion: String) {
        if (firstLoad) {
            viewModelScope.launch {
                // Show the loading state only if the data has not arrived within a second
                delay(1000L)
                // If an IdleState has already arrived within the 1000 ms, the loading state is
                // never shown.
                if (dashboardState.value !is IdleState) {
                    dashboardState.postValue(LoadingState(true, null, null))
                }
            }
        }

        // Comparing with "!= true" treats both a job that never started (null) and a finished or
        // cancelled job as free to restart.
        if (refreshJob?.isActive != true) {
            refreshJob = viewModelScope.launch {
                // Without a stored user id the job ends without posting any state.
                val userId = localStorage.userId ?: return@launch
                homeRepository.getHomeDashboard(userId, firstLoad)
                    .catch {
                        Logger.error(it)
                        if (firstLoad) {
                            // A failure on the first load still posts an IdleState with an empty
                            // dashboard so the screen leaves its loading state. Failures after the
                            // first load are only logged.
                            dashboardState.postValue(
                                IdleState(
                                    false,
                                    HomeDashboard(
                                        null, null, null, null, null, null, null, null, null, null,
                                        null, null, null, null, null, PatientProfile("", "", ""), null, null
                                    ),
                                    null,
                                    firstLoad,
                                    UpdatePriority.NONE,
                                    ""
                                )
                            )
                            firstLoad = false
                        }
                    }.collect {
                        if (firstLoad) {
                            // When the response has no Android update info, this falls back to
                            // priority NONE with no description and no title.
                            val updateData =
                                it.updateInfo?.android?.checkForUpdate(VersionInfo.parse(appVersion))
                                    ?: UpdateData(
                                        UpdatePriority.NONE, null, null
                                    )
                            dashboardState.postValue(
                                IdleState(
                                    false,
                                    it,
                                    null,
                                    firstLoad,
                                    updateData.priority,
                                    updateData.description,
                                    updateData.title
                                )
                            )
                            firstLoad = false
                        } else {
                            // After the first load, new emissions update the registered cards and
                            // leave dashboardState unchanged.
                            cardViewModels.forEach { card ->
                                card.setDashboard(it)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Adds the active and the inactive image URL of every image option in each selection question
     * of each questionnaire entry. A missing image adds "", so each option always contributes
     * exactly two entries. A null dashboard yields an empty list.
     */
    fun collectImageOptionTexts(dashboard: HomeDashboard?): List<String> {
        val urlList = arrayListOf<String>()
        dashboard?.questionnaire?.forEach { entry ->
            entry.value.content?.question?.filterIsInstance<SelectionQuestion>()?.flatMap {
                it.options ?: listOf()
            }?.filterIsInstance<ImageSelectionOption>()?.forEach {
                urlList.add(it.activeImage ?: "")
                urlList.add(it.inactiveImage ?: "")
            }
        }

        return urlList
    }

    fun isSameVersion(lastAppVersion: String?, currentVersion: String): Boolean {
        // Null or blank values never match: "" against "" gives false, while "1.2.0" against
        // "1.2.0" gives true.
        return lastAppVersion != null && !lastAppVersion.isBlank() && lastAppVersion == currentVersion
    }

    fun refreshContent(userId: String) {
        viewModelScope.launch {
            contentRepo.getUserContent(userId, CachePolicy.CACHE_THEN_NETWORK)
                .catch { Logger.error(it) }.collect { response ->
                    val doctors = response.doctors
                    // The user counts as multi-profile when more than one doctor is returned.
                    localStorage.isMultiProfile = doctors.size > 1
                    val showPermission = appLocalStorage.getIsVideoCallPermissionShown()
                    // Uses the first doctor's name and image. With no doctors, the event carries
                    // an empty name and a null image instead.
                    doctors.firstOrNull()?.let {
                        if (!contentPosted) {
                            contentEvent.postValue(
                                PermissionFlowState(
                                    showPermission,
                                    it.name ?: "",
                                    it.image
                                )
                            )
                            contentPosted = true
                        }
                    } ?: run {
                        if (!contentPosted) {
                            contentEvent.postValue(PermissionFlowState(showPermission, "", null))
                            contentPosted = true
                        }
                    }
                }
        }
    }

    fun registerCard(cardViewModel: DashboardViewModel) {
        // An already registered card (by equals) is ignored, so it is not added or updated twice.
        if (!cardViewModels.contains(cardViewModel)) {
            cardViewModels.add(cardViewModel)

            // A card registered after the first load gets the current dashboard right away. Before
            // that, it waits for the next refresh emission.
            if (dashboardState.value is IdleState) {
                dashboardState.value?.dashboard?.let {
                    cardViewModel.setDashboard(it)
                }
            }
        }
    }

    fun registerDeviceToken(appVersion: String) {
        // Prefer the token cached in local storage; fetch it from Firebase only when none is stored
        val firebaseToken = appLocalStorage.firebaseToken
        // A null or blank cached token triggers an asynchronous Firebase lookup. Otherwise the
        // cached token is sent directly.
        if (firebaseToken.isNullOrBlank()) {
            FirebaseInstanceId.getInstance().instanceId
                .addOnSuccessListener { task -> onTokenSuccess(appVersion, task) }
                .addOnFailureListener { exception -> onTokenFailure(exception) }
        } else {
            sendTokenToServer(appVersion, firebaseToken)
        }
    }
}
