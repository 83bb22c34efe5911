/*
 * A slider question whose options may be left out of the JSON. withDefaultOptions then creates one
 * option for each step, counted from max or else from the number of labels. rawOptions keeps the
 * nullable input, while options always exposes a non-null list.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import validation.Validation
import questions.Question2
import java.util.UUID

@JsonClass(generateAdapter = true)
class VerticalSliderQuestion(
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
    val label: Map<String, String>?,
    val max: Int?
) : SelectionQuestion(type, id, validations, question, title, subheader, other, single, refQuestion)
{

    /**
     * Keeps the possibly-null list so withDefaultOptions can tell missing options from supplied
     * ones.
     */
    val rawOptions: List<SelectionOptionV2>? = options

    /**
     * Returns an empty list when the JSON had no options, so callers never see null.
     */
    override val options: List<SelectionOptionV2>
        get() = rawOptions ?: listOf()

    // Without explicit options, builds one option per step from max (or the label count).
    override fun withDefaultOptions(): Question2 {
        // An empty list counts the same as a missing one and triggers option creation.
        if (rawOptions == null || rawOptions.isEmpty()) {
            // For example, max=null with label {"0":"low","1":"mid","2":"high"} gives 3 steps. If
            // both are null, the count is 0 and the result has no options.
            val max = max ?: label?.size ?: 0
            val options = (0 until max).map {
                // Each option gets a fresh random id, so two calls produce different ids for the
                // same step. The value is the step number as a string, and the display text is
                // that step's label, or null if none exists.
                SelectionOptionV2(UUID.randomUUID().toString(), "$it", label?.get("$it"))
            }
            // The copy sets label and max to null because the options now carry that data, and it
            // turns a null question into an empty string.
            return VerticalSliderQuestion(
                type = type,
                id = id,
                question = question ?: "",
                title = title,
                subheader = subheader,
                other = other,
                single = single,
                refQuestion = refQuestion,
                options = options,
                validations = validations,
                label = null,
                max = null
            )
        } else {
            // When options were supplied, the handling is left to SelectionQuestion's
            // implementation.
            return super.withDefaultOptions()
        }
    }
}
