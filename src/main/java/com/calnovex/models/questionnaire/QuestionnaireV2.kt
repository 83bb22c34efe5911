package com.calnovex.models.questionnaire

import app.questionnaire.Question2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The content of one questionnaire: its questions and the texts of its welcome sheet and
 * thank-you screen.
 */
@JsonClass(generateAdapter = true)
data class QuestionnaireV2(
    val title: String?,
    @Json(name = "display_name") val displayName: String?,
    val description: String?,
    val question: List<Question2>?,
    @Json(name = "welcome_header") val welcomeHeader: String?,
    @Json(name = "welcome_sub_header") val welcomeSubHeader: String?,
    @Json(name = "welcome_image") val welcomeImage: String?,
    @Json(name = "completed_header") val completedHeader: String?,
    @Json(name = "completed_sub_header") val completedSubHeader: String?,
) {
    /**
     * Every field is nullable, so missing keys still parse. display_name wins over title; the
     * result is null only when both are absent.
     */
    fun displayNameOrTitle() = displayName ?: title

    /** True when a question's type is not one this app can show. */
    fun hasUnknownQuestions() = question.orEmpty().any { it.type == QuestionType.UNKNOWN }
}
