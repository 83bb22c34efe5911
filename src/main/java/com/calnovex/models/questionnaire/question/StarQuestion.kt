/*
 * Models a star-rating selection question whose choices come either from an options list or from a
 * label map. When options is empty, withDefaultOptions builds one SelectionOptionV2 per label
 * entry; otherwise it defers to SelectionQuestion.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import validation.Validation
import model.Question2
import java.util.UUID

@JsonClass(generateAdapter = true)
class StarQuestion(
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
    val label: Map<String, String>?,
) : SelectionQuestion(type, id, validations, question, title, subheader, other, single, refQuestion) {
    /**
     * A null argument becomes an empty list, so the isNullOrEmpty test below is in effect a check
     * for an empty list.
     */
    override val options: List<SelectionOptionV2> = options.orEmpty()

    // Without options, builds them from the label map
    override fun withDefaultOptions(): Question2 = if (options.isNullOrEmpty()) {
        StarQuestion(
            type = type,
            id = id,
            question = question.orEmpty(),
            title = title,
            subheader = subheader,
            single = single,
            other = other,
            refQuestion = refQuestion,
            options = label?.map {
                // Example: label {"1": "Poor", "5": "Great"} yields two options, value 1 with
                // description Poor and value 5 with description Great. They follow the map's
                // iteration order and each gets a new random id.
                SelectionOptionV2(
                    id = UUID.randomUUID().toString(),
                    value = it.key,
                    description = it.value,
                )
            },
            validations = validations,
            label = null
        )
    } else super.withDefaultOptions()
}
