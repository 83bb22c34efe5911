/*
 * One questionnaire event as read from JSON, with question responses typed by T.
 */
package com.calnovex.models.questionnaire

import com.calnovex.core.models.Doctor
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QnnaireEvent<T>(
    val question: List<QuestionResponse<T>>?,
    val requested: Long,
    val completed: Long?,
    val time: Long?,
    val id: String,
    val type: String,
    val doctor: Doctor?,
    var user: String?,
    val url: String?,
    @Json(name = "handoff_token")
    val handoffToken: String?
) {
    /**
     * Returns the part after the first colon, up to any second colon: "a:b" gives "b", "a:b:c"
     * gives "b", and "a" gives null.
     */
    val typeSuffix: String? get() {
        val resourcePathPair = type.split(":")
        if (resourcePathPair.size > 1) {
            return resourcePathPair[1]
        }
        return null
    }
}
