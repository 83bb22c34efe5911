/*
 * A dashboard payload pairing a required list of events with required content.
 */
package com.calnovex.models.questionnaire

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionnaireHomeDashboardData(
    val event: List<QnnaireEvent<Any>>,
    val content: QuestionnaireV2,
)
