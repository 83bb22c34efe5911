/*
 * Models a question that groups nested questions in a required list. It extends Question directly
 * rather than SelectionQuestion and passes null as the base class's last argument.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonClass
import app.questionnaire.Question2 as Question
import validation.Validation

@JsonClass(generateAdapter = true)
class MultiQuestion(
    type: QuestionType,
    id: String,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    validations: List<Validation>?,
    val questions: List<Question>
) : Question(
    type,
    id,
    validations,
    question,
    title,
    subheader,
    other,
    null
)
