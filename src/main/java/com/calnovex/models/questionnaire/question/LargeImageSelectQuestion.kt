/*
 * Models a large image selection question whose choices come either from an options list or from a
 * select map paired with image maps. withDefaultOptions turns the map form into real options.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.QuestionType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.questionnaire.Question2 as Question
import validation.Validation
import java.util.UUID

@JsonClass(generateAdapter = true)
class LargeImageSelectQuestion(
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
    @Json(name = "inactive_image") val inactiveImage: Map<String, String>?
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
     * A null constructor argument is stored as an empty list, so this property is never null.
     */
    override val options: List<ImageSelectionOption> = options.orEmpty()

    // Without explicit options, builds them from the select map and its image maps.
    override fun withDefaultOptions(): Question =
        if (options.isNullOrEmpty()) {
            // Because options is never null, this branch runs when the list is empty. Each select
            // entry becomes an option with a fresh random UUID, the entry's value, and the active
            // and inactive images for its key, which are empty when absent. The map fields are
            // cleared and a null question becomes an empty string. Example: select {a: Red} with
            // activeImage {a: r.png} gives one option with a UUID, Red, r.png and an empty string.
            LargeImageSelectQuestion(
                type = type,
                id = id,
                question = question.orEmpty(),
                title = title,
                subheader = subheader,
                other = other,
                single = single,
                refQuestion = refQuestion,
                options = select?.map { s ->
                    ImageSelectionOption(
                        UUID.randomUUID().toString(),
                        s.value,
                        activeImage?.get(s.key).orEmpty(),
                        inactiveImage?.get(s.key).orEmpty(),
                        null
                    )
                },
                validations = validations,
                select = null,
                activeImage = null,
                inactiveImage = null
            )
        } else {
            // When options are present, select and its image maps are ignored.
            super.withDefaultOptions()
        }
}
