/*
 * Describes one learning article read from JSON and passed between Android components as a
 * Parcelable; only id, markdown, title and type are non-null.
 */
package com.calnovex.patient.models.learn

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Article(
    val author: String?,
    val id: String,
    val image: String?,
    val length: Int?,
    val markdown: String,
    val title: String,
    val type: String,
    val upload: List<String>?,
    val source: String?,
    @Json(name = "inline_video")
    val inlineVideo: List<InlineVideo>?,
    val disclaimer: String?
) : Parcelable {
    /**
     * False both for a null list and for an empty one.
     */
    fun hasInlineVideo() = !inlineVideo.isNullOrEmpty()
}
