/*
 * Turns a received appointment list into a home-screen state published through LiveData. The state
 * is first reset to the none token synchronously. A coroutine then filters the list to upcoming
 * appointments and posts either an empty token or the loaded list.
 */
package app.appointments.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appointment.util.filterUpcoming
import calendar.WeekDates
import com.calnovex.patient.models.appointment.Appointment
import kotlinx.coroutines.launch
import logging.Logger

class AppointmentHomeViewModel(
    private val dateUtils: WeekDates
) : ViewModel() {

    val state = MutableLiveData<AppointmentHomeState>()

    init {
        state.value = NoneToken.INSTANCE
    }

    fun onAppointmentsReceived(appointments: List<Appointment>?) {
        state.value = NoneToken.INSTANCE
        viewModelScope.launch {
            try {
                val futureAppointments = appointments?.filterUpcoming(dateUtils)
                val newState = when {
                    // A null input list also lands here, because the safe call leaves
                    // futureAppointments null.
                    futureAppointments.isNullOrEmpty() -> EmptyTypeToken()
                    else -> AppointmentsLoaded(futureAppointments)
                }
                state.postValue(newState)
            } catch (e: Exception) {
                // Only logging happens here, so a failed filter leaves the none token as the
                // published state.
                Logger.logError(e)
            }
        }
    }
}
