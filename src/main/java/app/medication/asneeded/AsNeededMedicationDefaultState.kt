/*
 * Main as-needed screen state: a loading flag, all as-needed medications and their active
 * compliance records; both lists may be null.
 */
package app.medication.asneeded

import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.MedicationCompliance

data class AsNeededMedicationDefaultState(
    val isLoading: Boolean = false,
    val allAsNeededMedications: List<Medication>?,
    val activeMedicationCompliance: List<MedicationCompliance>?
) : AsNeededMedicationState()
