/*
 * A closed set of schedule states, each exposing nullable scheduled, as-needed and past medication
 * lists.
 */
package medication.ui

import com.calnovex.patient.models.medication.Medication

sealed class ScheduleEvent {
    abstract val allScheduledMedications: List<Medication>?
    abstract val allAsNeededMedications: List<Medication>?
    abstract val pastMedications: List<Medication>?
}
