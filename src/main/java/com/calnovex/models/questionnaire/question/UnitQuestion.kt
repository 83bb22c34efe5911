/*
 * A question that holds a list of UnitOption choices and a list of selected strings, and passes
 * the shared fields to Question2. The JsonClass annotation makes Moshi use UnitQuestionJsonAdapter
 * for it.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonClass
import validation.Validation
import questions.Question2

@JsonClass(generateAdapter = true)
class UnitQuestion(
    type: QuestionType,
    id: String,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    val options: List<UnitOption>?,
    validations: List<Validation>?,
    val select: List<String>?
) : Question2(type, id, validations, question, title, subheader, other)
