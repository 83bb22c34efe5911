/*
 * Models a section question that carries image, title, header and description strings under
 * snake_case JSON names, alongside the common question fields.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Question
import validation.Validation

/**
 * It has no single or ref_question field, unlike the selection questions, and passes null as the
 * base class's last argument.
 */
@JsonClass(generateAdapter = true)
class SectionQuestion(
    type: QuestionType,
    id: String,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    validations: List<Validation>?,

    @Json(name = "section_image") val sectionImage: String?,
    @Json(name = "section_title") val sectionTitle: String?,
    @Json(name = "section_header") val sectionHeader: String?,
    @Json(name = "section_description") val sectionDescription: String?,
) : Question(type, id, validations, question, title, subheader, other, null)
