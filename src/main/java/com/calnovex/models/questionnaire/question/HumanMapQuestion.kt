/*
 * Declares a question type annotated for Moshi code generation. It adds no members and passes all
 * nine values, refQuestion from ref_question included, to SelectionQuestion.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import validation.Validation

@JsonClass(generateAdapter = true)
class HumanMapQuestion(
  type: QuestionType,
  id: String,
  validations: List<Validation>?,
  question: String?,
  title: String?,
  subheader: String?,
  other: Boolean?,
  single: Boolean?,
  @Json(name = "ref_question") refQuestion: String?
) : SelectionQuestion(type, id, validations, question, title, subheader, other, single, refQuestion)
