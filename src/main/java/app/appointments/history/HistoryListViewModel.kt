/*
 * Loads a patient's past appointments page by page and publishes the growing list as a ListState
 * through LiveData. Construction starts the first fetch. Later calls pass the next cursor from the
 * last PageReceivedState to load the following page. Each page is filtered to appointments before
 * the start of the current week and appended to the same list, so observers always see every past
 * item loaded so far.
 */
package app.appointments.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.appointment.AppointmentRepositoryImpl
import calendar.WeekDates
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger

class HistoryListViewModel(
    private val appointmentRepository: AppointmentRepositoryImpl,
    private val patientId: String?,
    private val dateUtils: WeekDates
) : ViewModel() {

    private val pageSize = 20

    val historyState = MutableLiveData<ListState>().apply {
        value = LoadingState(mutableListOf())
    }

    init {
        fetchHistory()
    }

    fun fetchHistory(cursor: String? = null, pageSize: Int = this.pageSize) {
        viewModelScope.launch {
            // With no patient id nothing is fetched, and the state stays a LoadingState with an
            // empty list.
            if (patientId == null) return@launch
            appointmentRepository.getAppointments(
                patientId,
                pageSize,
                null, null, cursor, false
            ).catch { Logger.error(it) }.collect { feedResponse ->
                // skip upcoming appointments
                val currentItems = historyState.value?.totalItems ?: mutableListOf()
                currentItems.addAll(
                    feedResponse.appointments?.filter { it.time < dateUtils.startOfWeek() }
                        ?: emptyList()
                )
                historyState.postValue(
                    PageReceivedState(
                        totalItems = currentItems,
                        next = feedResponse.next,
                        schema = feedResponse.content?.appointmentSchema
                    )
                )
            }
        }
    }
}
