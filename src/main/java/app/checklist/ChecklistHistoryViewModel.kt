/*
 * Loads checklist history one page at a time from ChecklistApi and publishes each result as a
 * ShowDataState on historyLiveData. A call with a next cursor appends the new page to the list
 * already being shown, while a null cursor starts a new list. Errors from the flow are logged, and
 * no state is posted for them.
 */
package app.checklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checklist3.ChecklistApi
import calendar.WeekDates
import com.calnovex.models.checklist.MergedChecklist
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.Logger

internal class ChecklistHistoryViewModel(private val checklistRepository: ChecklistApi, private val dateUtils: WeekDates) : ViewModel() {

    /**
     * Passed to every getChecklists call as the number of items to request.
     */
    val pageSize = 20

    val historyLiveData = MutableLiveData<ViewState>()

    /**
     * Returns a copy of the list being shown, or null when the current state is not ShowDataState,
     * in which case paging restarts from an empty list.
     */
    private fun currentChecklists(): MutableList<MergedChecklist>? {
        val currentViewState = historyLiveData.value
        return if (currentViewState is ShowDataState) {
            currentViewState.totalHistory.toMutableList()
        } else null
    }

    fun fetchHistory(patientId: String, next: String?) {
        viewModelScope.launch {
            val endDate = dateUtils.latestMillis()
            // The end bound is latestMillis minus 1 ms, and a non-null next cursor reuses the
            // accumulated list.
            checklistRepository.getChecklists(patientId, pageSize, null, endDate - 1, next, false).catch { e-> Logger.logError(e) }.collect { paginatedIds ->
                val checklists = next?.let { currentChecklists() } ?: mutableListOf()
                paginatedIds.event?.let { checklists.addAll(it) }
                // totalHistory holds every page loaded so far, while newPage holds only the page
                // just received.
                historyLiveData.postValue(ShowDataState(checklists, paginatedIds.next, paginatedIds.event))
            }
        }
    }
}
