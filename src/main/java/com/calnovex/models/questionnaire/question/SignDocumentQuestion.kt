package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.Attachment
import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.JsonClass
import k4.Validation
import m4.Question

/**
 * Question with documents to sign, given as attachments
 */
@JsonClass(generateAdapter = true)
class SignDocumentQuestion(
    type: QuestionType,
    id: String,
    validations: List<Validation>?,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    val attachments: List<Attachment>?,
) : Question(type, id, validations, question, title, subheader, other)
