/*
 * Records as-needed doses for one medicine, counted per time of day.
 */
package app.adherence

import com.calnovex.patient.models.medication.Medication

data class AsNeededItem(
    val date: String,
    val medicineName: String,
    val id: String,
    val records: MutableMap<Medication.TimeOfDay, Int>?
)
