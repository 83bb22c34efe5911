/*
 * State for showing no compliance rows: loading flag plus medications, empty by default.
 */
package app.medication.asneeded

import com.calnovex.patient.models.medication.Medication

data class AsNeededMedicationEmptyState(
    val isLoading: Boolean = false,
    val allAsNeededMedications: List<Medication>? = listOf(),
) : AsNeededMedicationState()
