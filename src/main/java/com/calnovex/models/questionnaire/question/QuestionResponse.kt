/*
 * Holds one answer of generic type T with its id, an optional version, nested sub-questionnaire
 * events and image data, and is serialized by a generated Moshi adapter.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.SubQnnaireEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import m4.Answer

@JsonClass(generateAdapter = true)
data class QuestionResponse<T>(
    val answer: T,
    @Json(name = "id")
    override val id: String,
    val version: Int?,
    val questionnaire: List<SubQnnaireEvent<T>>? = null,
    val type: String? = null,
    val value: Int? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "image_description")
    val imageDescription: String? = null
) : Answer {

    // Instances never compare equal, not even to themselves
    override fun equals(other: Any?): Boolean = false

    /**
     * Every instance returns the same hash code, taken from the class object, which is consistent
     * with equals never returning true.
     */
    override fun hashCode(): Int = QuestionResponse::class.java.hashCode()
}
