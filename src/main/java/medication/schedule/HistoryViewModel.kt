/*
 * Loads as-needed medication compliance history page by page and exposes it through historyState.
 * fetchHistory sets a loading state at once, then fetches a page of 20 in viewModelScope. It posts
 * a DefaultState holding the grouped items and the response's next key. Names are resolved from
 * the list given to setMedications, and they come out empty until that list is set.
 */
package medication.schedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adherence.AsNeededHistory
import app.adherence.AsNeededItem
import calendar.WeekDates
import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.response.EventResponse
import kotlinx.coroutines.launch
import medication.MedicationRepository
import logging.Logger

class HistoryViewModel(
    private val medicationRepository: MedicationRepository,
    private val dateUtils: WeekDates
) : ViewModel() {
    private val pageSize = 20

    val historyState = MutableLiveData<HistoryState>()
    private var medications: List<Medication>? = null

    /**
     * Only consecutive events are grouped, because position always points at the last group.
     * Example: events dated A, A, B, A give three groups: A, B and A.
     */
    private fun mapToHistoryItems(response: EventResponse<List<AsNeededCompliance>>): List<AsNeededHistory> {
        val list = arrayListOf<AsNeededHistory>()
        // A value of -1 means no group exists yet, so the first event always opens one.
        var position = -1
        with(response.event) {
            // A null or empty event list yields an empty result.
            if (this.isNullOrEmpty()) return list
            forEachIndexed { _, ascEvent ->
                val ascDate = dateUtils.formatDateAdaptive(ascEvent.time)
                if (position == -1) {
                    list.add(
                        AsNeededHistory(
                            ascDate,
                            arrayListOf(
                                AsNeededItem(
                                    ascDate, findMedicationName(ascEvent.medication),
                                    ascEvent.medication, ascEvent.record?.toMutableMap()
                                )
                            )
                        )
                    )
                    position++
                } else {
                    val date = list[position].date
                    val asNeededItem = AsNeededItem(
                        ascDate,
                        findMedicationName(ascEvent.medication),
                        ascEvent.medication,
                        ascEvent.record?.toMutableMap()
                    )
                    when (ascDate) {
                        date -> {
                            // An item with the same id already in this date's group is merged
                            // rather than added a second time.
                            val item =
                                list[position].list.firstOrNull { it.id == asNeededItem.id }
                            if (item != null) {
                                // records is the existing item's own map, so counts are summed
                                // into it in place. Example: existing {k:1} plus new {k:2, j:1}
                                // becomes {k:3, j:1}.
                                val records = item.records
                                if (records == null) {
                                    // the existing item has no records, so the new item takes its place
                                    list[position].list[list[position].list.indexOf(item)] = asNeededItem
                                } else {
                                    // add the new counts to the existing item's records
                                    ascEvent.record?.toMutableMap()?.entries?.forEach { entry ->
                                        records[entry.key] =
                                            (records[entry.key] ?: 0) + entry.value
                                    }
                                }
                            } else list[position].list.add(asNeededItem)
                        }

                        else -> {
                            // A different date opens a new group, and position moves to it.
                            list.add(AsNeededHistory(ascDate, arrayListOf(asNeededItem)))
                            position++
                        }
                    }
                }
            }
        }
        return list
    }

    private fun findMedicationName(id: String): String {
        // Returns an empty string when the id is unknown or medications has not been set.
        return medications?.find { it.id == id }?.getFullName() ?: ""
    }

    fun fetchHistory(patientId: String, selectedKey: String?) {
        // The loading state is set on the calling thread before the coroutine starts. The result
        // arrives later through postValue.
        historyState.value = LoadingState(next = selectedKey)
        viewModelScope.launch {
            try {
                val result =
                    medicationRepository.getAsNeededCompliances(patientId, pageSize, query = selectedKey)
                historyState.postValue(
                    DefaultState(
                        data = mapToHistoryItems(result),
                        next = result.next
                    )
                )
            } catch (e: Exception) {
                // On failure the exception is only logged, and historyState stays at LoadingState.
                Logger.logException(e)
            }
        }
    }

    /**
     * Replacing the list only affects names mapped in later fetches.
     */
    fun setMedications(medications: List<Medication>?) {
        this.medications = medications
    }
}
