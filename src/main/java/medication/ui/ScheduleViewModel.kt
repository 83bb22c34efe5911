/*
 * Loads a patient's medications from MedicationRepository, splits them into scheduled, as-needed
 * and archived lists, and publishes the result as a ScheduleEvent on medicationState. Each request
 * first sets a ScheduleErrorEvent on the calling thread as a loading marker. It then does the
 * repository work in viewModelScope and posts the outcome. Archiving deletes through the
 * repository, stamps the matching medication in the lists already held, and rebuilds the state
 * from them without refetching. checkForHistory separately posts whether any compliance records
 * exist, and the optional child view models are reset only when the patient has no medications at
 * all.
 */
package medication.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.medication.asneeded.AsNeededMedicationEmptyState
import app.medication.compliance.AsNeededMedicationViewModel
import app.util.SingleLiveEvent
import com.calnovex.patient.models.medication.Medication
import kotlinx.coroutines.launch
import medication.MedicationRepository
import medication.adherence.ScheduledMedicationViewModel
import medication2.ScheduledMedicationEmptyState

class ScheduleViewModel(private val repository: MedicationRepository) : ViewModel() {

    /**
     * Holds the latest state. archiveMedication also reads its current value as the source of the
     * lists it rebuilds.
     */
    val medicationState = MutableLiveData<ScheduleEvent>()
    /**
     * Posted true only after a successful archive; failures post nothing here.
     */
    val archiveSucceeded = SingleLiveEvent<Boolean>()

    /**
     * Assigned from outside. When null, getMedications skips resetting it.
     */
    var scheduleViewModel: ScheduledMedicationViewModel? = null
    var asNeededViewModel: AsNeededMedicationViewModel? = null

    val historyStatus = SingleLiveEvent<HistoryStatus>()

    data class HistoryStatus(var scheduled: Boolean, var asNeeded: Boolean) {
        override fun toString(): String {
            return "HistoryStatus(scheduled=$scheduled, asNeeded=$asNeeded)"
        }
    }

    fun archiveMedication(medication: Medication, patientId: String) {
        // Copies the current lists into the loading marker so the screen keeps showing them while
        // the delete runs.
        medicationState.value = ScheduleErrorEvent(isLoading = true,
                allScheduledMedications = medicationState.value?.allScheduledMedications,
                allAsNeededMedications = medicationState.value?.allAsNeededMedications,
                pastMedications = medicationState.value?.pastMedications)
        // Only a medication with a non-null id is deleted and re-split.
        medication.id?.let { id ->
            viewModelScope.launch {
                try {
                    repository.deleteMedication(patientId, id)
                    val allMedications = mutableListOf<Medication>()
                    // Only the scheduled and as-needed lists from the current state are gathered,
                    // so the re-split below works on the active lists.
                    medicationState.value?.allScheduledMedications?.let {
                        allMedications.addAll(it)
                    }
                    medicationState.value?.allAsNeededMedications?.let {
                        allMedications.addAll(it)
                    }
                    // Matches by equality and stamps only the first match with the current time in
                    // milliseconds. That stamp moves the match into the past list built below.
                    allMedications.filter { it == medication }.firstOrNull()?.archived = System.currentTimeMillis()
                    val scheduledMeds = allMedications.filterScheduled()
                    val asNeededMeds = allMedications.filterAsNeeded()
                    // The whole list is passed because buildMedicationState keeps only the
                    // archived entries.
                    val pastMeds = allMedications
                    val state = buildMedicationState(scheduledMeds, asNeededMeds, pastMeds)
                    medicationState.postValue(state)
                    archiveSucceeded.postValue(true)
                } catch (exception: Exception) {
                    logging.Logger.error(exception)
                    // A failure is reported as isLoading false with the lists restored from the
                    // current state.
                    medicationState.postValue(ScheduleErrorEvent(isLoading = false,
                            allScheduledMedications = medicationState.value?.allScheduledMedications,
                            allAsNeededMedications = medicationState.value?.allAsNeededMedications,
                            pastMedications = medicationState.value?.pastMedications))
                }
            }
        }
    }

    fun checkForHistory(patientId: String) {
        viewModelScope.launch {
            try {
                // A page size of 1 is enough, because one record proves that history exists.
                val hasScheduled = repository.getScheduledCompliances(patientId, 1).event
                val hasAsNeeded = repository.getAsNeededCompliances(patientId, 1).event
                // A null event counts as no history. A failed request only logs and posts nothing.
                val status = HistoryStatus(
                        scheduled = hasScheduled?.isNotEmpty() == true,
                        asNeeded = hasAsNeeded?.isNotEmpty() == true)
                historyStatus.postValue(status)
            } catch (exception: Exception) {
                logging.Logger.error(exception)
            }
        }
    }

    // Medications
    fun getMedications(patientId: String) {
        // Loading marker with isLoading true and null lists.
        medicationState.value = ScheduleErrorEvent()
        viewModelScope.launch {
            try {
                // get all medications
                val allMedications = repository.getMedicines(patientId)
                // if all medications is empty, clear all view models
                if (allMedications.isEmpty()) {
                    // Set directly rather than posted; viewModelScope runs on the main dispatcher,
                    // so this is allowed.
                    medicationState.value = EmptyState()
                    scheduleViewModel?.state?.value = ScheduledMedicationEmptyState()
                    asNeededViewModel?.stateLiveData?.value = AsNeededMedicationEmptyState()
                } else {
                    // bind allMedications to correct UI
                    val scheduledMeds = allMedications.filterScheduled()
                    val asNeededMeds = allMedications.filterAsNeeded()
                    val pastMeds = allMedications
                    val state = buildMedicationState(scheduledMeds, asNeededMeds, pastMeds)
                    medicationState.postValue(state)
                }
            } catch (exception: Exception) {
                logging.Logger.error(exception)
                // After a failure all three lists are null.
                medicationState.postValue(ScheduleErrorEvent(isLoading = false))
            }
        }
    }

    // Orders by archive time, most recent first
    class MedicationComparator : Comparator<Medication> {
        override fun compare(o1: Medication, o2: Medication): Int {
            // The arguments are swapped so later archive times sort first. compareValues ranks
            // null lowest, so unarchived entries would sort last.
            return compareValues(o2.archived, o1.archived)
        }
    }

    /**
     * A medication counts as active when archived is null. Example: one archived scheduled
     * medication plus one unarchived as-needed medication gives a FetchWeekEvent; if both are
     * archived, the result is an EmptyState that still carries both lists and shows both
     * medications as past.
     */
    private fun buildMedicationState(
            scheduledMeds: List<Medication>,
            asNeededMeds: List<Medication>,
            pastMeds: List<Medication>
    ): ScheduleEvent {
        // any medication that is not archived yet counts as active
        val hasActiveMeds =
                scheduledMeds.filter { it.archived == null }.isNotEmpty()
                        || asNeededMeds.filter { it.archived == null }.isNotEmpty()
        val event = if (hasActiveMeds) {
            FetchWeekEvent(
                    isLoading = false,
                    allScheduledMedications = scheduledMeds,
                    allAsNeededMedications = asNeededMeds,
                    pastMedications = pastMeds.filter { it.archived != null }.sortedWith(MedicationComparator()))
        } else {
            // On this branch the past list keeps its input order and is not sorted.
            EmptyState(
                    isLoading = false,
                    allScheduledMedications = scheduledMeds,
                    allAsNeededMedications = asNeededMeds,
                    pastMedications = pastMeds.filter { it.archived != null })
        }
        return event
    }

    private fun List<Medication>.filterAsNeeded(): List<Medication> {
        return filter { it.isAsNeeded == true }
    }

    private fun List<Medication>.filterScheduled(): List<Medication> {
        // A null isAsNeeded counts as scheduled, so each medication falls into exactly one of the
        // two filters.
        return filter { it.isAsNeeded != true }
    }
}
