/*
 * An answer holding an id plus optional image URL, answer and value strings. image_url maps to
 * imageUrl.
 */
package com.calnovex.models.questionnaire.question

import app.questionnaire.Answer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageUploadOption(
    override val id: String,
    @Json(name = "image_url") val imageUrl: String?,
    val answer: String?,
    val value: String?
) : Answer
