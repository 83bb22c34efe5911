/*
 * An image upload question with no fields of its own, annotated for Moshi code generation. The
 * base Question2 receives null for its final constructor argument.
 */
package com.calnovex.models.questionnaire.question

import app.questionnaire.Question2 as BaseQuestion
import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonClass
import validation.Validation

@JsonClass(generateAdapter = true)
class ImageUploadQuestion(
  type: QuestionType,
  id: String,
  validations: List<Validation>?,
  question: String?,
  title: String?,
  subheader: String?,
  other: Boolean?
) : BaseQuestion(type, id, validations, question, title, subheader, other, null)
