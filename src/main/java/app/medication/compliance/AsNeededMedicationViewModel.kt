/*
 * Builds screen state for a patient's non-archived medications and records their as-needed doses.
 * prepareState loads compliance events from about the last 50 days, groups them under each
 * medication and posts an AsNeededMedicationDefaultState, or an empty state when no medication
 * qualifies. saveCompliance logs one record through the repository. It then appends the record to
 * the matching list held inside the stored default state and publishes that entry with a success
 * flag on complianceLiveData. saveCompliance publishes only after prepareState has stored a
 * default state.
 */
package app.medication.compliance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.medication.asneeded.AsNeededMedicationDefaultState
import app.medication.asneeded.AsNeededMedicationEmptyState
import app.medication.asneeded.AsNeededMedicationState
import calendar.WeekDates
import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.MedicationCompliance
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import logging.Logger
import medication.MedicationRepository

class AsNeededMedicationViewModel(
    private val repository: MedicationRepository,
    private val dateUtils: WeekDates
) : ViewModel() {

    // How far back compliance history is loaded
    private val windowMillis by lazy {
        // 50 days is 4,320,000,000 ms, and lazy computes it on the first load.
        TimeUnit.DAYS.toMillis(50)
    }

    /**
     * This value is set directly for the empty case and posted from the coroutine otherwise, and
     * saveCompliance reads it to find the list to append to.
     */
    val stateLiveData: MutableLiveData<AsNeededMedicationState> = MutableLiveData()
    /**
     * This carries the medication entry a save touched and whether the repository call succeeded.
     */
    val complianceLiveData: MutableLiveData<Pair<MedicationCompliance, Boolean>> =
        MutableLiveData()

    fun prepareState(patientId: String, medications: List<Medication>?) {
        // Only medications whose archived field is null count, and a null input stays null through
        // the safe call.
        val asNeededMedications = medications?.filter { it.archived == null }
        if (asNeededMedications.isNullOrEmpty()) {
            Logger.info("No As Needed medicine found")
            // The empty state still carries the caller's full list, which may be null or hold only
            // archived items, and no repository call is made.
            stateLiveData.value = AsNeededMedicationEmptyState(allAsNeededMedications = medications)
            return
        }

        viewModelScope.launch {
            try {

                // The window starts 50 days before now and ends at whatever dateUtils.endOfDay
                // returns for the current time.
                val start = System.currentTimeMillis().minus(windowMillis)
                val end = dateUtils.endOfDay(System.currentTimeMillis())
                val compliances = repository.getAsNeededCompliances(
                    patientId,
                    null,
                    from = start,
                    to = end
                )

                val complianceList = compliances.event
                // With no events, every active medication still gets an entry with an empty
                // mutable list, so saveCompliance has a list to append to.
                val finalState = if (complianceList.isNullOrEmpty()) {
                    val compliances = ArrayList<MedicationCompliance>()
                    asNeededMedications.forEach { medication ->
                        val medicationCompliance = MedicationCompliance(
                            medication = medication,
                            compliance = ArrayList()
                        )
                        compliances.add(medicationCompliance)
                    }
                    AsNeededMedicationDefaultState(
                        false,
                        allAsNeededMedications = medications,
                        activeMedicationCompliance = compliances
                    )
                } else {
                    val medicationCompliances =
                        ArrayList<MedicationCompliance>()
                    // Events are keyed by their medication field, which is matched against each
                    // medication's id below, so events for medications outside the active list are
                    // dropped.
                    val medicationMap =
                        complianceList.groupBy { compliance -> compliance.medication }
                    asNeededMedications.forEach { medication ->
                        val medicationCompliance = if (!medicationMap.containsKey(medication.id)) {
                            MedicationCompliance(
                                medication = medication,
                                compliance = ArrayList()
                            )
                        } else {
                            MedicationCompliance(
                                medication = medication,
                                compliance = medicationMap[medication.id]!!.toMutableList()
                            )
                        }
                        medicationCompliances.add(medicationCompliance)
                    }

                    AsNeededMedicationDefaultState(
                        false,
                        allAsNeededMedications = medications,
                        activeMedicationCompliance = medicationCompliances
                    )


                }
                // postValue is used because this runs inside the coroutine, and any exception from
                // the repository is only logged, leaving the previous state in place.
                stateLiveData.postValue(finalState)
            } catch (ex: Exception) {
                Logger.error(ex)
            }
        }

    }

    fun saveCompliance(
        patientId: String,
        adherenceMap: Map<Medication.TimeOfDay, Int>,
        prescription: Medication,
        scheduleDate: Long
    ) {
        // A medication without an id is neither saved nor published.
        val medicationId = prescription.id ?: return
        // The record's time is the start of the schedule day, not the exact moment passed in.
        val asNeededCompliance = AsNeededCompliance(
            medication = medicationId,
            time = dateUtils.startOfDay(scheduleDate),
            record = adherenceMap
        )
        viewModelScope.launch {
            try {
                repository.logAsNeededCompliance(patientId, asNeededCompliance)
                // This runs only after the repository call returns without throwing, so the local
                // list gets no record that failed to log.
                val change =when(val value =stateLiveData.value){
                    is AsNeededMedicationDefaultState -> {
                        val medicationComplianceList =value.activeMedicationCompliance
                            ?.find { it.medication.id == prescription.id }
                        val pair=medicationComplianceList?.let {
                            (medicationComplianceList.compliance as MutableList?)?.add(asNeededCompliance)
                            Pair(it,true)
                        }
                        pair
                    }
                    else ->null
                }

                // Nothing is posted when the state is not a default state or the medication has no
                // entry.
                if(change !=null)complianceLiveData.postValue(change)
            } catch (ex: Exception) {
                Logger.error(ex)
                // On failure the same pair is posted with false and nothing is appended, so
                // observers get the unchanged compliance list.
                val change =when(val value =stateLiveData.value){
                    is AsNeededMedicationDefaultState -> {
                        val medicationComplianceList =value.activeMedicationCompliance
                            ?.find { it.medication.id == prescription.id }
                        val pair=medicationComplianceList?.let {
                            Pair(it,false)
                        }
                        pair
                    }
                    else ->null
                }

                if(change !=null)complianceLiveData.postValue(change)
            }

        }
    }
}
