/*
 * A selection option carrying active and inactive image strings from active_image and
 * inactive_image. id is redeclared here, while value and questionnaire go to SelectionOptionV2.
 */
package com.calnovex.models.questionnaire.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ImageSelectionOption(
    id: String,
    value: String?,
    @Json(name = "active_image") val activeImage: String?,
    @Json(name = "inactive_image") val inactiveImage: String?,
    questionnaire: String?
) : SelectionOptionV2(id, value, questionnaire = questionnaire) {
    override val id: String = id
}
