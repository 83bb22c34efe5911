/*
 * Declares a question that carries a contentId, read from the JSON name "questionnaire", on top of
 * the Question2 values. A null question text becomes an empty string before it reaches Question2.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import validation.Validation
import model.Question2

@JsonClass(generateAdapter = true)
class SubQnnaireQuestion (
    type: QuestionType,
    id: String,
    question: String?,
    title: String? = null,
    subheader: String? = null,
    other: Boolean? = null,
    validations: List<Validation>? = null,
    @Json(name = "questionnaire") val contentId: String
):  Question2(type, id, validations, question ?: "", title, subheader, other)
