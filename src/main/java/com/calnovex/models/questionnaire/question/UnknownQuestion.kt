/*
 * A question with only the shared Question2 fields and nothing type-specific. It is open, so other
 * question classes can extend it.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonClass
import validation.Validation
import questions.Question2

@JsonClass(generateAdapter = true)
open class UnknownQuestion(
    type: QuestionType,
    id: String,
    validations: List<Validation>?,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?
) : Question2(type, id, validations, question, title, subheader, other)
