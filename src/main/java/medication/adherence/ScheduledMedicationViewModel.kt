/*
 * Builds scheduled-medication screen states and publishes them through one LiveData. prepareState
 * drops archived medications, then either publishes an empty state at once or fetches compliance
 * records and turns them into a default state telling whether this week has records for active
 * medicines. saveCompliance shows a loading state, logs compliances and publishes a recorded
 * state, restoring the earlier state on failure. matchesActiveMedications reads the medications
 * held in the current state, so it depends on what the other two methods last published.
 */
package medication.adherence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.MedicationDataStatus
import com.calnovex.patient.models.medication.ScheduledCompliance
import java.util.Date
import kotlinx.coroutines.launch
import medication.MedicationRepository
import logging.Logger
import medication2.ScheduledMedicationDefaultState
import medication2.ScheduledMedicationEmptyState
import medication2.ScheduledMedicationLoadingState
import medication2.ScheduledMedicationState
import calendar.WeekDates

class ScheduledMedicationViewModel(
    private val repository: MedicationRepository,
    private val dateUtils: WeekDates
): ViewModel() {
    /**
     * state returns this same object, so observers see every value set or posted here.
     */
    private var liveState = MutableLiveData<ScheduledMedicationState>()

    val state: MutableLiveData<ScheduledMedicationState>
        get() = liveState

    fun prepareState(patientId: String, medications: List<Medication>?) {
        // A medication counts as active when archived is null; a null list stays null and is
        // treated like no active ones.
        val activeMedications = medications?.filter { it.archived == null }
        if (activeMedications.isNullOrEmpty()) {
            Logger.debug("No Active Scheduled medicine found")
            // Set synchronously; the empty state still carries the full list, archived entries
            // included.
            liveState.value = ScheduledMedicationEmptyState(allScheduledMedications = medications)
        } else {
            val startDate = dateUtils.getWeekRange().second
            val endDate = dateUtils.endOfDay()

            // The fetch runs in viewModelScope, so it is cancelled with the ViewModel and its
            // result arrives later via postValue.
            viewModelScope.launch {
                try {
                    val result = repository.getScheduledCompliances(
                        patientId = patientId,
                        from = startDate,
                        to = endDate
                    )
                    val newState = when {
                        // No records means the plain no-data default state; a non-empty list
                        // guarantees latestRecords.first() below has an element.
                        result.event.isNullOrEmpty() -> from(medications)
                        else -> result.event?.let { from(activeMedications, it, medications, endDate) } ?: from(medications)
                    }
                    liveState.postValue(newState)
                } catch (error: Exception) {
                    // Nothing is posted on failure, so the state keeps its previous value.
                    Logger.error(error)
                }
            }
        }
    }

    /**
     * Example: record weeks [12, 12, 11, 12] with endDate in week 12 keep only the first two,
     * which are then kept only if their medication matches an active pill id. lastRecordingDate
     * always uses the first record overall, even when it is from an earlier week.
     */
    private fun from(pills: List<Medication>, latestRecords: List<ScheduledCompliance>, medications: List<Medication>?, endDate: Long): ScheduledMedicationState {
        val currentWeekIndex = dateUtils.weekOfYear(endDate)
        // Records are taken from the front for as long as they fall in the current week
        val latestWeekRecords = latestRecords.takeWhile { dateUtils.weekOfYear(it.time) == currentWeekIndex }
        val recordedLatestPills = latestWeekRecords.filter { pills.map { pill -> pill.id }.contains(it.medication) }
        // Only the recorded case gets a next check-in date.
        return if (recordedLatestPills.isEmpty())
            ScheduledMedicationDefaultState(
                allScheduledMedications = medications,
                medicationState = MedicationDataStatus.NO_DATA_RECORDED,
                lastRecordingDate = dateUtils.formatDate(latestRecords.first().time, "MMM d"),
            )
        else ScheduledMedicationDefaultState(
            allScheduledMedications = medications,
            medicationState = MedicationDataStatus.DATA_RECORDED,
            lastRecordingDate = dateUtils.formatDate(latestRecords.first().time, "MMM d"),
            nextCheckInDate = dateUtils.formatNextCheckIn()
        )
    }

    private fun from(medications: List<Medication>?): ScheduledMedicationState =
        // This is the default state...
        ScheduledMedicationDefaultState(
            allScheduledMedications = medications,
            medicationState = MedicationDataStatus.NO_DATA_RECORDED,
        )

    fun saveCompliance(patientId: String, compliances: List<ScheduledCompliance>) {
        // Captured before the loading state replaces it, so a failed save can restore it.
        val previousState = liveState.value
        liveState.value = ScheduledMedicationLoadingState()

        viewModelScope.launch {
            try {
                repository.logScheduledCompliances(patientId, compliances)
                val now = Date().time
                val date = dateUtils.formatDate(now, "MMM d")
                // This state has no medications, so matchesActiveMedications returns false until
                // prepareState runs again.
                liveState.postValue(
                    ScheduledMedicationDefaultState(
                        allScheduledMedications = null,
                        medicationState = MedicationDataStatus.DATA_RECORDED,
                        lastRecordingDate = date,
                        nextCheckInDate = dateUtils.formatNextCheckIn(),
                    )
                )
            } catch (error: Exception) {
                Logger.error(error)
                // With no earlier state, falls back to the no-data default without medications.
                liveState.postValue(previousState ?: from(null))
            }
        }
    }

    fun matchesActiveMedications(complianceSet: Set<ScheduledCompliance>): Boolean {
        // Example: three medications with one archived give count 2, so a set of two matches; an
        // empty set never matches.
        val count = liveState.value?.allScheduledMedications?.filter { it.archived == null }?.size
        return complianceSet.isNotEmpty() && complianceSet.size == (count ?: 0)
    }
}
