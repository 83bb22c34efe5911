package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import k4.Validation
import m4.Question

@JsonClass(generateAdapter = true)
open class SelectionQuestion(
    type: QuestionType,
    id: String,
    validations: List<Validation>?,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    val single: Boolean?,
    @Json(name = "ref_question") val refQuestion: String?,
) : Question(type, id, validations, question, title, subheader, other) {
    /**
     * An empty refQuestion counts the same as an absent one.
     */
    override val hasRefQuestion: Boolean
        get() = refQuestion.isNullOrEmpty().not()

    open val options: List<SelectionOptionV2>
        get() = listOf()

    /**
     * Options without a questionnaire are skipped.
     */
    val questionnaires: List<String>
        get() = options.mapNotNull { it.questionnaire }

    /**
     * Merge the given [values] into one list that maintains the same order as this [SelectionQuestion].
     * Values that match an option are removed from [values] itself and the remaining ones are appended.
     */
    fun mergeValues(values: List<String>): List<String> {
        // Option values may be null. retainAll drops those nulls, because values holds only
        // Strings, so the final cast holds.
        val mergedValues = options.map { it.value }.toMutableList()
        mergedValues.retainAll(values)
        @Suppress("UNCHECKED_CAST")
        (values as MutableCollection<String?>).removeAll(mergedValues)
        mergedValues.addAll(values)

        @Suppress("UNCHECKED_CAST")
        return mergedValues as List<String>
    }
}
