/*
 * Holds one week's per-medication scheduled compliance between a start and end date.
 */
package app.adherence

import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.ScheduledCompliance

data class AdherenceData(
    val startDate: String,
    val endDate: String,
    val week: Long,
    val medicineCompliance: Map<Medication, ScheduledCompliance>)
