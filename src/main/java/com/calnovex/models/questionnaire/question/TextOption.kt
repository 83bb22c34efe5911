package com.calnovex.models.questionnaire.question

import com.squareup.moshi.JsonClass
import model.Answer

/**
 * The adapter reads id through optionId.
 */
@JsonClass(generateAdapter = true)
class TextOption(
    override val id: String,
    val answer: String?
) : Answer {
    fun optionId(): String {
        return id
    }
}
