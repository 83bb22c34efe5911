/*
 * Builds a Medication from form input, validates it, and then adds a new medication or edits an
 * existing one through MedicationRepository, reporting progress through state. submitMedication is
 * the entry point: it sets LoadingState, then calls handleSave or handleEdit depending on
 * editMode. handleEdit compares the stored medication with the new one and chooses a patch, an add
 * followed by a delete, or no request. Each request path posts ResponseReceivedState on success,
 * or logs the error and posts LoadingState with isLoading false.
 */
package app.medication.addnew

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnovex.core.models.Weekday
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.PatchMedicationBody
import kotlinx.coroutines.launch
import medication.MedicationRepository
import logging.Logger

class AddMedicationViewModel(private val repository: MedicationRepository) : ViewModel() {
    /**
     * Coroutine paths update this with postValue, while main-thread paths set value directly.
     */
    val state = MutableLiveData<AddMedicationState>()

    /**
     * To edit, callers must set editMode and medication before calling submitMedication. If
     * medication is null, handleEdit returns at once and state stays at LoadingState.
     */
    var editMode = false
    var medication: Medication? = null

    private fun handleEdit(patientId: String, medication: Medication) {
        if (this.medication == null) return
        // flag1 is true when name or notes differ, which the patch body can carry. For example, a
        // rename alone leads to a patch, but a rename plus a dose change makes flag2 true and
        // takes the add-and-delete path.
        val flag1 = this.medication!!.name != medication.name || this.medication!!.notes != medication.notes
        // Dose, schedule or days changed; this takes the delete-then-add path instead of a patch.
        val flag2 = (this.medication!!.dose != medication.dose || this.medication!!.schedule != medication.schedule || this.medication!!.day != medication.day)
        if (flag1 && !flag2) {
            val id = this.medication!!.id
            // Without an id there is nothing to address, so no request is sent and state stays at
            // LoadingState.
            if (id == null) return
            viewModelScope.launch {
                try {
                    repository.updateMedication(
                        patientId = patientId,
                        medicationId = id,
                        body = PatchMedicationBody(
                            id = id,
                            isAsNeeded = medication.isAsNeeded ?: false,
                            name = medication.name,
                            notes = medication.notes ?: "",
                        ),
                    )
                    state.postValue(ResponseReceivedState())
                } catch (exception: Exception) {
                    Logger.e(exception)
                    state.postValue(LoadingState(isLoading = false))
                }
            }
        } else if (flag2) {
            val id = this.medication!!.id
            if (id == null) return
            viewModelScope.launch {
                try {
                    // Add runs before delete, so if add throws, the original medication is kept.
                    repository.addMedication(patientId, medication)
                    repository.deleteMedication(patientId, id)
                    state.postValue(ResponseReceivedState())
                } catch (exception: Exception) {
                    Logger.e(exception)
                    state.postValue(LoadingState(isLoading = false))
                }
            }
        } else {
            // Nothing relevant changed, so no request is made and success is set right away on the
            // calling thread.
            state.value = ResponseReceivedState()
        }
    }

    private fun handleSave(patientId: String, medication: Medication) {
        viewModelScope.launch {
            try {
                repository.addMedication(patientId, medication)
                state.postValue(ResponseReceivedState())
            } catch (exception: Exception) {
                Logger.e(exception)
                state.postValue(LoadingState(isLoading = false))
            }
        }
    }

    fun submitMedication(
        name: String,
        dose: String?,
        asNeeded: Boolean,
        frequencies: Map<Medication.TimeOfDay, Int>,
        recurrence: List<Weekday>?,
        notes: String?,
        patientId: String
    ) {
        // An as-needed medication passes null for both frequencies and recurrence, so any schedule
        // input is dropped.
        val medication = if (asNeeded.not()) {
            Medication(
                name,
                dose,
                frequencies,
                asNeeded,
                notes,
                archived = null,
                recurrence,
            )
        } else {
            Medication(
                name,
                dose,
                null,
                asNeeded,
                notes,
                archived = null,
                null,
            )
        }

        // If there are any validation errors, the repository is never called and only ErrorState
        // is published.
        val validationErrors = medication.validate()
        if (validationErrors.isEmpty()) {
            // Loading is shown before save or edit starts; a failure is logged and ends loading.
            state.value = LoadingState()
            if (editMode) {
                handleEdit(patientId, medication)
            } else {
                handleSave(patientId, medication)
            }
        } else {
            state.value = ErrorState(errors = validationErrors)
        }
    }
}
