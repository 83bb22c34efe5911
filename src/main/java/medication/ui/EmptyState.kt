/*
 * Schedule state for when no medication is active; all three lists default to empty lists rather
 * than null.
 */
package medication.ui

import com.calnovex.patient.models.medication.Medication

data class EmptyState(
        val isLoading: Boolean = false,
        override val allScheduledMedications: List<Medication>? = emptyList(),
        override val allAsNeededMedications: List<Medication>? = emptyList(),
        override val pastMedications: List<Medication>? = emptyList()
) : ScheduleEvent()
