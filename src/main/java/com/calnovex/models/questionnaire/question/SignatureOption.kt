/*
 * Answer to a signature question. serverTime is @Transient, so the generated adapter neither reads
 * nor writes it, and it stays null after parsing.
 */
package com.calnovex.models.questionnaire.question

import com.calnovex.models.questionnaire.Meta
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import m4.Answer

@JsonClass(generateAdapter = true)
data class SignatureOption(
    override val id: String,
    @Transient val serverTime: Long? = null,
    val meta: Meta?,
    val value: String?,
    @Json(name = "image_url")
    val imageUrl: String?,
    val text: String,
) : Answer
