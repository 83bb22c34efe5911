/*
 * Holds an optional map of QuestionnaireV2 entries keyed by string.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentV2(
    val questionnaire: Map<String, QuestionnaireV2>?
)
