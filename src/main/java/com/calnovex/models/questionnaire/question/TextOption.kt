package com.calnovex.models.questionnaire.question

import com.squareup.moshi.JsonClass
import model.Answer

/**
 * id is private, so serializers and callers reach it only through optionId.
 */
@JsonClass(generateAdapter = true)
class TextOption(
    private val id: String,
    val answer: String?
) : Answer {
    override fun optionId(): String {
        return id
    }
}
