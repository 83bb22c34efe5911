/*
 * Questionnaire response whose JSON key "event" fills qnnaireEvents; all three fields accept null.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionnaireResponseV2(
    @Json(name = "event")
    var qnnaireEvents: List<QnnaireEvent<Any>>?,
    val content: ContentV2?,
    val next: String?,
)
