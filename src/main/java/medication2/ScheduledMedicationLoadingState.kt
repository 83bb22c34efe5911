/*
 * Loading state where isLoading defaults to true and the medication list defaults to null.
 */
package medication2

import com.calnovex.patient.models.medication.Medication

data class ScheduledMedicationLoadingState(
    val isLoading: Boolean = true,
    override val allScheduledMedications: List<Medication>? = null
) : ScheduledMedicationState()
