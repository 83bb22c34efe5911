/*
 * Groups articles under an id, title and type, with optional profile strings.
 */
package com.calnovex.patient.models.learn

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleCategory(
    val id: String,
    val title: String,
    val type: String,
    val article: List<Article>,
    val profiles: List<String>?
)
