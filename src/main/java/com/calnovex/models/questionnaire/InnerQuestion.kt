/*
 * Describes one question with a required id and question text, plus optional type, validations,
 * untyped option and answer, and charting fields whose JSON keys use snake_case.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import validation.Validation

@JsonClass(generateAdapter = true)
data class InnerQuestion(
    val option: Any?,
    val id: String,
    val question: String,
    val type: QuestionType?,
    val validations: List<Validation>?,
    var value: Int?,
    var answer: Any?,
    var displayHistoryAnswer: String?,
    var validTranslationValue: String?,
    @Json(name = "charting_template")
    val chartingTemplate: String?,
    @Json(name = "charting_translation")
    val chartingTranslation: Map<String, String>?,
)
