/*
 * One recorded symptom event: time, type, and optional questions, id and experienced flag.
 */
package com.calnovex.patient.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SymptomEvent(
    val question: List<Question>?,
    var time: Long,
    var type: String,
    val id: String?,
    val experienced: Boolean? = null
) {
    /**
     * False for a blank type or a time of zero or less, for example time 0.
     */
    val isValid: Boolean
        get() = !type.isBlank() && time > 0
}
