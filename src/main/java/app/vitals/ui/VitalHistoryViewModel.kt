/*
 * Loads pages of a patient's vital history and publishes them to the UI as a sequence of states,
 * grouped under calendar-day headings. fetchHistory first sets a loading state, then collects the
 * repository flow on viewModelScope and runs each response through mapResponseToHistory. That
 * mapping may split a sleep vital into two entries, sorts everything newest first by display time,
 * then cuts the sorted list into buckets of consecutive entries with the same formatted date. The
 * one LiveData field is the only state the UI shares with this class.
 */
package app.vitals.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.vitals.history.ContentModel
import calendar.WeekDates
import com.calnovex.patient.models.response.EventResponse
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger
import vitals.data.VitalRepository

class VitalHistoryViewModel(private val repository: VitalRepository, private val dateUtils: WeekDates) : ViewModel() {

    /**
     * Receives the loading state synchronously from fetchHistory, and later DefaultState values by
     * postValue from the coroutine.
     */
    private val historyState: MutableLiveData<SectionItem> = MutableLiveData()
    /**
     * Sent as the page size on every repository request.
     */
    private val pageSize = 20

    fun getHistory(): MutableLiveData<SectionItem> = historyState

    /**
     * A null or empty event list yields an empty list, never null.
     */
    private fun mapResponseToHistory(response: EventResponse<List<ContentModel>>): List<VitalHistoryByDate> {
        val historyItems: MutableList<VitalHistoryByDate> = mutableListOf()
        if (response.event.isNullOrEmpty())
            return historyItems
        val tempHistoryList: MutableList<ContentModel> = mutableListOf<ContentModel>()
        response.event?.forEach { vital ->
            val processedVital = when (vital) {
                is SleepVital -> {
                    // A sleep vital ending on a later day may get an extra detail-only entry at its timestamp
                    val detailVisibility = if (!dateUtils.isSameDay(vital.startTime, vital.timestamp)) {
                        if (vital.hasDetailSlots()) {
                            // The extra copy is placed at the end timestamp, so it sorts and
                            // groups under the day the sleep ended.
                            tempHistoryList.add(vital.copy(time = vital.timestamp!!, historyUiState = SleepVital.DetailVisibility.SHOW_ONLY_DETAIL))
                        }
                        // The original entry stays on its start day with details hidden, so
                        // details are not listed twice.
                        SleepVital.DetailVisibility.DO_NOT_SHOW_DETAIL
                    } else SleepVital.DetailVisibility.SHOW_BOTH
                    vital.copy(historyUiState = detailVisibility)
                }

                else -> vital
            }
            tempHistoryList.add(processedVital)
        }
        // Sorting is required because the grouping below compares each entry only with the last
        // bucket, so unsorted input would repeat a date heading.
        val sortedList = tempHistoryList.sortedWith(VitalDateComparator())
        // Group consecutive vitals that share the same formatted date
        var currentHistoryIndex = -1
        for (vital in sortedList) {
            val vitalTime = when {
                // A sleep vital that is not detail-only is filed by its start time: one running
                // from 23:00 on one day to 07:00 on the next sits under the first day, and its
                // detail-only copy sits under the second.
                vital is SleepVital && !vital.isDetailOnly -> vital.startTime ?: System.currentTimeMillis()
                else -> vital.timestamp ?: System.currentTimeMillis()
            }
            val vitalDateString: String = dateUtils.formatDate(vitalTime, "MMM d, yyyy")
            when {
                // currentHistoryIndex points at the last bucket, and -1 means no bucket exists
                // yet.
                currentHistoryIndex == -1 -> historyItems.add(VitalHistoryByDate(vitalDateString, mutableListOf(vital))).also { currentHistoryIndex++ }
                vitalDateString == historyItems[currentHistoryIndex].date -> historyItems[currentHistoryIndex].vitalResponse.add(vital)
                else -> historyItems.add(VitalHistoryByDate(vitalDateString, mutableListOf(vital))).also { currentHistoryIndex++ }
            }
        }
        return historyItems
    }

    // Orders vitals by their display time, newest first
    private class VitalDateComparator: Comparator<ContentModel> {
        /**
         * The arguments are read in swapped order, which makes the sort descending: o1 at 100 and
         * o2 at 200 give compareValues(200, 100) > 0, so o2 comes first.
         */
        override fun compare(o1: ContentModel?, o2: ContentModel?): Int {
            val date1 = when {
                o2 is SleepVital && !o2.isDetailOnly -> o2.startTime
                else -> o2?.timestamp
            }
            val date2 = when {
                o1 is SleepVital && !o1.isDetailOnly -> o1.startTime
                else -> o1?.timestamp
            }
            return compareValues(date1, date2)
        }
    }
    fun fetchHistory(patientId: String, next: String?) {
        // The loading state carries the requested cursor, which is null for the first page.
        historyState.value = LoadingState(next = next)
        viewModelScope.launch {
            // NETWORK_ONLY is requested for every page.
            repository
                .getHistory(patientId, pageSize, next = next, cachePolicy = CachePolicy.NETWORK_ONLY)
                .catch { e ->
                    Logger.error(e)
                    // A failed page ends the wait with no data and keeps its cursor.
                    historyState.postValue(DefaultState(data = null, next = next))
                }
                .collect { response ->
                    historyState.postValue(
                        DefaultState(data = mapResponseToHistory(response), next = response.next)
                    )
                }
        }
    }
}
