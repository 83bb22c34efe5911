/*
 * Holds one help entry: required id and type, optional title and videos.
 */
package com.calnovex.help.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Help (
    val id: String,
    val title: String?,
    val type: String,
    val video: List<Video>?
)
