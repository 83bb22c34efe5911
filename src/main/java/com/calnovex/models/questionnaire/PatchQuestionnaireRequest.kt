/*
 * Body for patching a questionnaire: the answered questions plus an optional completed value that
 * defaults to null.
 */
package com.calnovex.models.questionnaire

import app.questionnaire.Answer
import com.calnovex.models.questionnaire.question.QuestionResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatchQuestionnaireRequest(
    val question: List<QuestionResponse<List<Answer>>>?,
    val completed: Long? = null
)
