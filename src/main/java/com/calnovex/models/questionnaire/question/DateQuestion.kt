/*
 * Models a date question that adds optional prompts to the common Question fields and passes null
 * as the last superclass argument. Moshi generates its JSON adapter.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionPrompt
import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonClass
import k4.Validation
import m4.Question

@JsonClass(generateAdapter = true)
class DateQuestion(
    type: QuestionType,
    id: String,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    validations: List<Validation>?,
    val prompt: List<QuestionPrompt>?,
) : Question(type, id, validations, question, title, subheader, other, null)
