/*
 * Main scheduled-medication state holding the list, a required data status, and optional
 * last-recording and next check-in dates kept as strings; isLoading defaults to false.
 */
package medication2

import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.MedicationDataStatus

data class ScheduledMedicationDefaultState(
    val isLoading: Boolean = false,
    override val allScheduledMedications: List<Medication>?,
    val medicationState: MedicationDataStatus,
    val lastRecordingDate: String? = null,
    val nextCheckInDate: String? = null
) : ScheduledMedicationState()
