/*
 * Loads water history page by page for a patient and publishes each step as a DallaNexState.
 * fetchHistory sets a loading state at once, then fetches a page of pageSize entries from the
 * repository on viewModelScope. It groups the entries by calendar day and posts a loaded state
 * holding the groups and the cursor for the next page.
 */
package app.dallanex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.WeekDates
import com.calnovex.patient.models.response.EventResponse
import com.calnovex.patient.models.water.WaterEntry
import com.calnovex.patient.models.water.DallaNexByDate
import kotlinx.coroutines.launch
import logging.Logger
import water.WaterRepository

class DallaNexViewModel(
    private val repository: WaterRepository,
    private val dateUtils: WeekDates
) : ViewModel() {

    private val historyState = MutableLiveData<DallaNexState>()
    fun getHistoryState(): MutableLiveData<DallaNexState> {
        return historyState
    }

    val pageSize: Int = 20

    fun fetchHistory(patientId: String, next: String?) {
        // Set synchronously on the caller's thread, so observers see loading before the
        // coroutine's later postValue.
        showLoadingState(next)
        viewModelScope.launch {
            try {
                // The cursor is sent as the date parameter, and the response's next becomes the
                // cursor for the following call.
                val data = repository.getDallaNex(
                    patientId,
                    limit = pageSize,
                    date = next
                )
                // Success replaces the cursor with the server's value, which may be null.
                getHistoryState().postValue(
                    LoadedState(
                        data = data.toHistoryByDate(),
                        next = data.next
                    )
                )
            } catch (e: Exception) {
                // A failed page ends the wait with no data and keeps its cursor, so a later
                // scroll asks again.
                Logger.logError(e)
                getHistoryState().postValue(LoadedState(data = null, next = next))
            }
        }
    }

    // Groups consecutive entries of the same day.
    private fun EventResponse<List<WaterEntry>>.toHistoryByDate(): List<DallaNexByDate> {
        // Only adjacent entries with the same formatted day are grouped, so the result is in the
        // response order.
        val data = mutableListOf<DallaNexByDate>()
        var currentDate = ""
        // A null event yields an empty list.
        event?.forEach { entry ->
            val entryDay = dateUtils.formatDate(entry.time, "MMM d, yyyy")
            if (currentDate != entryDay) {
                currentDate = entryDay
                val entries = ArrayList<WaterEntry>()
                entries.add(entry)
                data.add(DallaNexByDate(entryDay, entries))
            } else {
                // Appends to the group opened for the previous entry, since that group always has
                // the current day.
                data.last().history.add(entry)
            }
        }
        return data
    }

    private fun showLoadingState(next: String?) {
        historyState.value = LoadingState(
            next = next
        )
    }
}
