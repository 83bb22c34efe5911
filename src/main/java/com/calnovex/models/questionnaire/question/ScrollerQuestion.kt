/*
 * Models a scroller question whose choices come either from an explicit options list or from a
 * label map, and turns labels into options on demand.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Question
import validation.Validation
import java.util.UUID

@JsonClass(generateAdapter = true)
class ScrollerQuestion(
    type: QuestionType,
    id: String,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    single: Boolean?,
    validations: List<Validation>?,
    @Json(name = "ref_question") refQuestion: String?,
    options: List<SelectionOptionV2>?,
    val max: Int?,
    val min: Int?,
    val label: Map<String, String>?
) : SelectionQuestion(
    type,
    id,
    validations,
    question,
    title,
    subheader,
    other,
    single,
    refQuestion
) {
    /**
     * Holds the options exactly as supplied, possibly null; the JSON adapter writes this rather
     * than options, so a null list is not written as an empty one.
     */
    val optionList = options

    override val options: List<SelectionOptionV2> get() {
        // A null list reads as empty for callers of options.
        return optionList ?: emptyList()
    }

    /**
     * Each call creates new random ids, so converting the same question twice yields options with
     * different ids.
     */
    override fun withDefaultOptions(): Question {
        return if (optionList.isNullOrEmpty()) {
            // Without explicit options, every label entry becomes an option with a fresh id
            val convertedOptions = label?.map {
                SelectionOptionV2(
                    id = UUID.randomUUID().toString(),
                    value = it.key,
                    description = it.value
                )
            }

            // The copy drops label and turns a null question text into an empty string.
            ScrollerQuestion(
                type,
                id,
                question.orEmpty(),
                title,
                subheader,
                other,
                single,
                validations,
                refQuestion,
                convertedOptions,
                max,
                min,
                label = null
            )
        } else {
            super.withDefaultOptions()
        }
    }
}
