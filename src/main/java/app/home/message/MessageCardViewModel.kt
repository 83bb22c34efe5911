/*
 * Prepares the home dashboard's message card. When content for the stored user id loads or fails,
 * it gives each message event its matching doctor, sorts the events newest first and publishes the
 * dashboard. patchMessage uses the same id and publishes the server's reply in message.
 */
package app.home.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.PatientApi
import app.base.DashboardViewModel
import app.content.ContentRemoteDataSource
import app.storage.UserPreferences
import com.calnovex.patient.models.message.Message
import com.calnovex.patient.models.request.PatchMessageRequest
import com.calnovex.patient.models.response.EventResponse
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger

internal class MessageCardViewModel(
    private val apiService: PatientApi,
    private val localStorage: UserPreferences,
    private val contentRepository: ContentRemoteDataSource,
) : DashboardViewModel() {
    val message = MutableLiveData<Message>()

    /**
     * The id is read once per view model, so a later change to userId in preferences is not seen
     * here.
     */
    private val cacheKey: String? by lazy {
        localStorage.userId
    }

    override fun setDashboard(dashboard: HomeDashboard) {
        cacheKey?.takeIf { it.isNotEmpty() }?.run {
            viewModelScope.launch {
                launch {
                    // cancel() ends this inner coroutine after the first value or failure, so each
                    // call publishes the dashboard once.
                    contentRepository.getContent(this@run, CachePolicy.CACHE_IF_EXCEPTION_NETWORK).catch {
                        // Publish the dashboard even when the content could not be loaded
                        publishDashboard(dashboard)
                        cancel()
                    }.collect {
                        // Two or more doctors mark the user as multi-profile, and one or none
                        // clears the flag.
                        localStorage.isMultiProfile = it.doctors.count() > 1
                        publishDashboard(dashboard)
                        cancel()
                    }
                }
            }
        }
    }

    private fun publishDashboard(dashboard: HomeDashboard) {
        val event = dashboard.message.run {
            // A null message gives a null event list, and an event whose provider matches no
            // doctor gets a null doctor.
            this?.event?.onEach { message ->
                message.doctor = contentRepository.getDoctors()?.find { it.provider == message.provider }
            }?.sortedByDescending { it.created }
        }
        dashboardData.value = dashboard.withMessage(EventResponse(event, dashboard.message?.next))
    }

    fun patchMessage(event: String) {
        cacheKey?.let { userId ->
            viewModelScope.launch {
                try {
                    // The patch carries the current time in milliseconds. On failure the error is
                    // only logged and message keeps its old value.
                    message.value = apiService.updateMessage(
                            userId, event, PatchMessageRequest(System.currentTimeMillis())
                    )
                } catch (e: Exception) {
                    Logger.logError(e)
                }
            }
        }
    }
}
