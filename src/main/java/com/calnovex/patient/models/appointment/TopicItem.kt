/*
 * One topic entry: a required count plus an optional title, name, dose and image.
 */
package com.calnovex.patient.models.appointment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TopicItem(
    val count: Int,
    val title: String?,
    val name: String?,
    val dose: Any?,
    val image: String?
)
