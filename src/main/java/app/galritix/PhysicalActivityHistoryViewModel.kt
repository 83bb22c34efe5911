/*
 * Loads pages of a patient's activity history and publishes them to the screen as UI states. Each
 * call to loadHistory collects one repository flow in the view model scope. It turns each emitted
 * page into date groups with a cursor for the next page, and it turns a failure into a
 * FailureState that holds the cursor that was asked for.
 */
package app.galritix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.activity.history.ClubbedHistoryByDate
import app.activity.repository.ActivityRepository

import calendar.WeekDates

import com.calnovex.patient.models.activities.PhysicalActivity
import com.calnovex.patient.models.response.EventResponse

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import logging.Logger

class PhysicalActivityHistoryViewModel(
    val repository: ActivityRepository,
    private val dateUtils: WeekDates
) : ViewModel() {
    val pageSize = 25
    val state = MutableLiveData<UiState>()
    /**
     * A null next asks for the first page; later calls pass the cursor taken from the last
     * SuccessState.
     */
    fun loadHistory(patientId: String, next: String? = null) {
        viewModelScope.launch {
            repository.getHistory(
                patientId,
                pageSize,
                null,
                null,
                next
            )
                .catch { exp ->
                    state.value = FailureState(false, null, next)
                    Logger.error(exp)
                }
                .collect { preHistory ->
                    state.postValue(
                        SuccessState(
                            isLoading = false,
                            history = groupByDate(preHistory),
                            next = preHistory.next
                        )
                    )
                }
        }
    }

    /**
     * Groups only neighbouring activities whose formatted dates match, so dates A, A, B, A give
     * groups A(2), B(1), A(1); a null event list gives an empty result.
     */
    private fun groupByDate(response: EventResponse<List<PhysicalActivity>>): List<ClubbedHistoryByDate> {
        var date = ""
        val list = mutableListOf<ClubbedHistoryByDate>()
        response.event?.forEach { physicalActivity: PhysicalActivity ->
            val currDate = dateUtils.formatDateAdaptive(physicalActivity.time)

            when (date == currDate) {
                true -> list.last().history.add(physicalActivity)
                else -> {
                    date = currDate
                    list.add(
                        ClubbedHistoryByDate(
                            date = date,
                            history = mutableListOf(physicalActivity)
                        )
                    )
                }
            }
        }
        return list
    }
}
