/*
 * Models a bubble question whose choices come either as structured SelectionOptionV2 entries or as
 * plain option texts, and turns the texts into structured options on request.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID
import k4.Validation
import m4.Question

@JsonClass(generateAdapter = true)
class BubbleQuestion(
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
    val option: List<String>?, @Json(name = "question_image") val questionImage: String?,
) : SelectionQuestion(type, id, validations, question, title, subheader, other, single, refQuestion) {

    /**
     * Holds the options exactly as given, which may be null. options exposes them as
     * never-null, and getRawOptions keeps the null.
     */
    private val optionList: List<SelectionOptionV2>? = options

    override val options: List<SelectionOptionV2> get() = this.optionList ?: emptyList()

    public fun getRawOptions(): List<SelectionOptionV2>? = this.optionList

    /**
     * If stored options exist and are non-empty, the superclass handles the call. Otherwise the
     * result is a new BubbleQuestion whose options are built from the option texts and whose
     * option field is null.
     */
    override fun withDefaultOptions(): Question {
        if (this.optionList != null && this.optionList.isNotEmpty()) {
            return super.withDefaultOptions()
        }

        // Without structured options, build them from the plain option texts
        val newOptionList = option?.map {
            // Example: option ["Yes", "No"] gives two entries valued Yes and No with fresh random
            // ids, so each call yields different ids. A null option list gives null options.
            SelectionOptionV2(
                id = UUID.randomUUID().toString(), value = it
            )
        }

        return BubbleQuestion(
            type, id, question.orEmpty(), title, subheader, other, single, refQuestion, newOptionList, validations, null, questionImage

        )
    }
}
