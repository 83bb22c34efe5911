/*
 * A selection option that adds an optional skip_next number from JSON. It passes its shared fields
 * to SelectionOptionV2 and redeclares id as non-null.
 */
package com.calnovex.models.questionnaire.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BinaryOption(
    id: String,
    value: String?,
    description: String?,
    @Json(name = "skip_next")
    val skipNext: Int?,
    questionnaire: String?
) : SelectionOptionV2(
    id = id,
    value = value,
    description = description,
    questionnaire = questionnaire
) {
    override val id: String = id
}
