/*
 * Schedule state for when at least one medication is active. Unlike EmptyState, the three lists
 * have no defaults, so callers must pass them, possibly as null.
 */
package medication.ui

import com.calnovex.patient.models.medication.Medication

data class FetchWeekEvent(
        val isLoading: Boolean = false,
        override val allScheduledMedications: List<Medication>?,
        override val allAsNeededMedications: List<Medication>?,
        override val pastMedications: List<Medication>?
) : ScheduleEvent() {
    /**
     * The output is labelled DefaultState, not this type's name, so logs show that label.
     */
    override fun toString(): String {
        return "DefaultState(isLoading=$isLoading, allScheduledMedications=$allScheduledMedications, allAsNeededMedications=$allAsNeededMedications, pastMedications=$pastMedications)"
    }
}
