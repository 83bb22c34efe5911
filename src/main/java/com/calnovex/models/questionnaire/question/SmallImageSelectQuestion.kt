/*
 * Models a selection question whose choices arrive either as an options list or as a select map,
 * plus active and inactive image maps that use the same keys as select. withDefaultOptions turns
 * the maps into ImageSelectionOption entries when there are no options, and otherwise defers to
 * SelectionQuestion.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import validation.Validation
import model.Question2
import java.util.UUID

@JsonClass(generateAdapter = true)
class SmallImageSelectQuestion(
    type: QuestionType,
    id: String,
    question: String?,
    title: String?,
    subheader: String?,
    other: Boolean?,
    single: Boolean?,
    @Json(name = "ref_question") refQuestion: String?,
    options: List<ImageSelectionOption>?,
    validations: List<Validation>?,
    val select: Map<String, String>?,
    @Json(name = "active_image") val activeImage: Map<String, String>?,
    @Json(name = "inactive_image") val inactiveImage: Map<String, String>?,
) : SelectionQuestion(type, id, validations, question, title, subheader, other, single, refQuestion) {
    /**
     * This shadows the nullable constructor argument, so the property is never null: absent
     * options become an empty list, and that empty list is what withDefaultOptions tests for.
     */
    override val options: List<ImageSelectionOption> = options.orEmpty()

    // Without options, builds them from the select map and its images
    override fun withDefaultOptions(): Question2 = if (options.isNullOrEmpty()) {
        // The copy clears select and both image maps, so calling withDefaultOptions on it again
        // takes the super branch whenever the maps produced options.
        SmallImageSelectQuestion(
            type = type,
            id = id,
            question = question.orEmpty(),
            title = title,
            subheader = subheader,
            single = single,
            other = other,
            refQuestion = refQuestion,
            options = select?.map {
                // Example: select {"a": "Cat"} with activeImage {"a": "cat_on.png"} and no
                // inactive_image gives one option with value Cat, activeImage cat_on.png and an
                // empty inactiveImage, with a fresh random id on every call.
                ImageSelectionOption(
                    id = UUID.randomUUID().toString(),
                    value = it.value,
                    activeImage = activeImage?.get(it.key).orEmpty(),
                    inactiveImage = inactiveImage?.get(it.key).orEmpty(),
                    questionnaire = null,
                )
            },
            validations = validations,
            select = null,
            activeImage = null,
            inactiveImage = null,
        )
    } else super.withDefaultOptions()
}
