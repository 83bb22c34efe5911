/*
 * Models a bubble-style selection question with SelectionOptionV2 choices and an optional image
 * read from the question_image key. Nullable constructor options are stored as a list that is
 * never null, so absent options become an empty list.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import validation.Validation

@JsonClass(generateAdapter = true)
class LongBubbleQuestion(
    type: QuestionType,
    id: String,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    single: Boolean?,
    @Json(name = "ref_question") refQuestion: String?,
    options: List<SelectionOptionV2>?,
    validations: List<Validation>?,
    @Json(name = "question_image") val questionImage: String?
) : SelectionQuestion(
    type,
    id,
    validations,
    question,
    title,
    subheader,
    other,
    single,
    refQuestion,
) {
    override val options: List<SelectionOptionV2> = options.orEmpty()
}
