/*
 * State used both while a load runs and after it fails. isLoading defaults to true and the lists
 * to null; ScheduleViewModel passes isLoading false to report a failed request.
 */
package medication.ui

import com.calnovex.patient.models.medication.Medication

data class ScheduleErrorEvent(
        val isLoading: Boolean = true,
        override val allScheduledMedications: List<Medication>? = null,
        override val allAsNeededMedications: List<Medication>? = null,
        override val pastMedications: List<Medication>? = null
) : ScheduleEvent() {
    /**
     * The output is labelled LoadingState, not this type's name.
     */
    override fun toString(): String {
        return "LoadingState(isLoading=$isLoading, allScheduledMedications=$allScheduledMedications, allAsNeededMedications=$allAsNeededMedications, pastMedications=$pastMedications)"
    }
}
