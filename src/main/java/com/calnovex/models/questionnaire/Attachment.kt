/*
 * A questionnaire attachment's required type and text, read by a Moshi-generated adapter.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attachment(
    val type: String,
    val text: String
)
