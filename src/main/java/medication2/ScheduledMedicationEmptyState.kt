/*
 * Empty state whose list defaults to an empty list rather than null, with loading false.
 */
package medication2

import com.calnovex.patient.models.medication.Medication

data class ScheduledMedicationEmptyState(
    val isLoading: Boolean = false,
    override val allScheduledMedications: List<Medication>? = emptyList()
) : ScheduledMedicationState()
