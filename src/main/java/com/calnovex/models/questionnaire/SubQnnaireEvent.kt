package com.calnovex.models.questionnaire

import com.calnovex.models.questionnaire.question.QuestionResponse
import com.squareup.moshi.JsonClass

/**
 * Answers of a sub-questionnaire opened from a question; only type is required.
 */
@JsonClass(generateAdapter = true)
data class SubQnnaireEvent<T>(
    val question: List<QuestionResponse<T>>?,
    val type: String,
    val id: String?,
    val selection: String?
)
