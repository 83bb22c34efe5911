/*
 * Loads pages of scheduled medication compliance for a patient and publishes them as weekly
 * adherence entries. fetchHistory sets a loading state at once, then fetches a page of twenty
 * using the cursor. It groups the compliances by time value, labels each group with its week dates
 * and posts the entries newest first, along with the next cursor. Compliances whose medication id
 * is not in medications are dropped, so that list must be set before fetching.
 */
package medication.history

import app.adherence.AdherenceData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.WeekDates
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.ScheduledCompliance
import com.calnovex.patient.models.response.EventResponse
import kotlinx.coroutines.launch
import logging.Logger
import medication.MedicationRepository

class ScheduledHistoryViewModel(
    private val medicationRepository: MedicationRepository,
    private val dateUtils: WeekDates,
) : ViewModel() {
    var medications: List<Medication>? = null
    val history: MutableLiveData<ScheduleState> = MutableLiveData()
    private val pageSize = 20

    /**
     * One AdherenceData per distinct time value; a null or empty event list yields an empty list.
     */
    private fun buildHistoryItems(response: EventResponse<List<ScheduledCompliance>>): List<AdherenceData> {
        return ArrayList<AdherenceData>().apply {
            val compliances = response.event
            if (compliances.isNullOrEmpty()) return this
            val groupedCompliances = mutableMapOf<Long, MutableList<ScheduledCompliance>>()
            compliances.forEach { compliance ->
                groupedCompliances.getOrPut(compliance.time) { mutableListOf() }.add(compliance)
            }
            groupedCompliances.forEach { (date, groupedCompliances) ->
                val calendar = dateUtils.newCalendar(date)
                // The first label is used as the start date and the second as the end date.
                val labels = dateUtils.getWeekLabels(calendar)

                add(
                    AdherenceData(
                        labels.first,
                        labels.second,
                        date,
                        groupByMedication(groupedCompliances)
                    )
                )
            }
        }.sortedByDescending { it.week }
    }

    /**
     * If two compliances share a medication, the later put replaces the earlier.
     */
    private fun groupByMedication(list: List<ScheduledCompliance>): Map<Medication, ScheduledCompliance> = mutableMapOf<Medication, ScheduledCompliance>().apply {
        list.forEach { compliance ->
            val med = findMedication(compliance.medication) ?: return@forEach
            put(med, compliance)
        }
    }

    /**
     * Returns null while medications is null, which drops every compliance.
     */
    private fun findMedication(medicationId: String): Medication? = medications?.firstOrNull { it.id == medicationId }

    fun fetchHistory(patientId: String, next: String?) {
        // setValue is synchronous, so fetchHistory must be called on the main thread.
        history.value = LoadingState(next = next)
        viewModelScope.launch {
            try {
                val response = medicationRepository.getScheduledCompliances(patientId, pageSize, query = next)
                history.postValue(DefaultState(data = buildHistoryItems(response).toMutableList(), next = response.next))
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}
