package app.adherence

import com.calnovex.patient.models.medication.MedicationFrequency
import com.calnovex.patient.models.medication.MedicationReminderType

/**
 * One logged medication intake, scheduled or as needed; read and written by its "type".
 */
abstract class Compliance {
    abstract val medication: String
    /**
     * Subclasses supply all four values. type tells a scheduled intake from an as-needed one.
     */
    abstract val type: MedicationReminderType
    abstract val time: Long
    abstract val interval: MedicationFrequency
}
