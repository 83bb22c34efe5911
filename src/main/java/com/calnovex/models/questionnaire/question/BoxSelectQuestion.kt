/*
 * A selection question that may arrive with a select map instead of an options list. When no
 * options were given, withDefaultOptions turns each map value into a SelectionOptionV2 with a
 * fresh random id, drops the keys and clears select. When options are present it defers to
 * SelectionQuestion.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import validation.Validation
import questions.Question2
import java.util.UUID

@JsonClass(generateAdapter = true)
class BoxSelectQuestion(
    type: QuestionType,
    id: String,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    single: Boolean?,
    @Json(name = "ref_question")
    refQuestion: String?,
    options: List<SelectionOptionV2>?,
    validations: List<Validation>?,
    val select: Map<String, String>?
) : SelectionQuestion(
    type = type,
    id = id,
    question = question,
    title = title,
    subheader = subheader,
    other = other,
    single = single,
    refQuestion = refQuestion,
    validations = validations
) {
    val boxOptions = options

    override val options: List<SelectionOptionV2> get() {
        return boxOptions ?: listOf()
    }

    override fun withDefaultOptions(): Question2 {
        // An empty options list counts the same as null. If select is also null, the copy's
        // options stay null and options reads as an empty list.
        return if (boxOptions.isNullOrEmpty()) {
            BoxSelectQuestion(
                type = type,
                id = id,
                validations = validations,
                question = question ?: "",
                title = title,
                subheader = subheader,
                other = other,
                single = single,
                refQuestion = refQuestion,
                options = select?.map { option -> SelectionOptionV2(
                    id =  UUID.randomUUID().toString(),
                    value = option.value
                ) },
                select = null
            )
        } else {
            super.withDefaultOptions()
        }
    }
}
