/*
 * Holds one video entry; the JSON key thumb_image maps to thumbImage, and id and type are
 * required.
 */
package com.calnovex.help.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video (
    val id: String,
    val image: String?,
    @Json(name = "thumb_image") val thumbImage: String?,
    val title: String?,
    val type: String,
    val description: List<String>?,
    val url: String?
)
