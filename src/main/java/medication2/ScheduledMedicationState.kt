/*
 * Sealed base forcing every state to expose a nullable medication list, readable without casting.
 */
package medication2

import com.calnovex.patient.models.medication.Medication

sealed class ScheduledMedicationState {
    abstract val allScheduledMedications: List<Medication>?
}
