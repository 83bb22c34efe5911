/*
 * A yes/no question whose branching comes either from skip_on_yes and skip_on_no counts or from
 * each option's skip_next. When no options were given, withDefaultOptions builds a copy with a Yes
 * option and a No option carrying those counts, then clears skipOnYes and skipOnNo. Otherwise it
 * defers to SelectionQuestion. skipIndexFor then reads the count from the matching option.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import validation.Validation
import questions.Question2
import java.util.UUID

@JsonClass(generateAdapter = true)
class BinaryQuestion(
    type: QuestionType,
    id: String,
    validations: List<Validation>?,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    single: Boolean?,
    @Json(name = "ref_question")
    refQuestion: String?,
    options: List<BinaryOption>?,
    @Json(name = "skip_on_yes")
    val skipOnYes: Int?,
    @Json(name = "skip_on_no")
    val skipOnNo: Int?,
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
    /**
     * This keeps the nullable constructor list under the JSON name options, while the options
     * override below never returns null.
     */
    @Json(name = "options")
    val binaryOptions = options

    override val options: List<BinaryOption> get() {
        return binaryOptions ?: listOf()
    }

    override fun withDefaultOptions(): Question2 {
        // An empty list counts the same as null, so [] also gets the generated Yes and No options,
        // each with a fresh random id.
        return if (binaryOptions.isNullOrEmpty()) {
            BinaryQuestion(
                type = type,
                id = id,
                validations = validations,
                question = question ?: "",
                title = title,
                subheader = subheader,
                other = other,
                single = single,
                refQuestion = refQuestion,
                options = listOf(
                    BinaryOption(
                        id = UUID.randomUUID().toString(),
                        value = "Yes",
                        description = null,
                        skipNext = skipOnYes,
                        questionnaire = null
                    ),
                    BinaryOption(
                        id = UUID.randomUUID().toString(),
                        value = "No",
                        description = null,
                        skipNext = skipOnNo,
                        questionnaire = null
                    )
                ),
                skipOnYes = null,
                skipOnNo = null
            )
        } else {
            super.withDefaultOptions()
        }
    }

    fun skipIndexFor(value: String): Int {
        // Matching ignores case, so "yes" finds the "Yes" option, and the first match wins. Only
        // the options are checked, never skipOnYes or skipOnNo. A question read with those counts
        // needs withDefaultOptions applied before this call.
        val skipIndex = binaryOptions?.firstOrNull { option -> option.value?.equals(value, ignoreCase = true) == true }
        // The result is 0 when there are no options, nothing matches, or the match has no
        // skip_next. For example, skipOnYes 2 followed by withDefaultOptions makes
        // skipIndexFor("YES") return 2.
        return skipIndex?.skipNext ?: 0
    }

}
