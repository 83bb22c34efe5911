/*
 * Holds ten per-topic statistics for an appointment summary. Every slot is nullable, so any topic
 * may be missing from the data.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppointmentTopicStats(
    val activity: ModuleTopic?,
    val mindfulness: Topic?,
    val excretion: Topic?,
    val exercise:
    ModuleTopic?,
    val food: FoodTopic?,
    val medication: MedicationTopic?,
    val symptom: ModuleTopic?,
    val vital: ModuleTopic?,
    val walk: Topic?,
    val water: WaterTopic?,
)
