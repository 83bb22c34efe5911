/*
 * Declares a question built from seven constructor values, all passed straight to Question2 with
 * no defaults. Its adapter must therefore supply every value, using null where a name is absent.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonClass
import validation.Validation
import model.Question2

@JsonClass(generateAdapter = true)
class TextQuestion(
    type: QuestionType,
    id: String,
    validations: List<Validation>?,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?
) : Question2(type, id, validations, question, title, subheader, other)
