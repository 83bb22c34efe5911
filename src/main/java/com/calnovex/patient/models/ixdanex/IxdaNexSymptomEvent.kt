/*
 * Symptom event entry built on LabeledEntry, carrying an optional question list and a three-state
 * experienced flag with helper checks.
 */
package com.calnovex.patient.models.ixdanex

import com.calnovex.patient.models.response.Question
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chart.model.LabeledEntry

@JsonClass(generateAdapter = true)
class IxdaNexSymptomEvent(
    id: String,
    type: String,
    time: Long,
    @Json(name = "event_type")
    eventType: String,
    val question: List<Question>?,
    val experienced: Boolean?
) : LabeledEntry(id, type, time, eventType) {

    /**
     * Returns false when question is null or empty.
     */
    fun hasQuestion() = !question.isNullOrEmpty()
    /**
     * When experienced is null, both this and isExperienced return false.
     */
    fun isNotExperienced() = experienced == false
    fun isExperienced() = experienced == true
}
