/*
 * Holds a map from string keys to Medication entries under the JSON key "event".
 */
package com.calnovex.patient.models.appointment

import com.calnovex.patient.models.medication.Medication
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicationTopic(
    val event: Map<String, Medication>
)
