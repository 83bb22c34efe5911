/*
 * Models a response holding optional lists of article, exercise, yoga and mindfulness categories
 * for JSON decoding.
 */
package com.calnovex.patient.models.activities

import com.calnovex.patient.models.learn.ArticleCategory
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityContentResponse(
    val article: List<ArticleCategory>?,
    val exercise: List<ExerciseCategory>?,
    val yoga: List<YogaCategory>?,
    val mindfulness: List<MindfulnessCategory>?
)
