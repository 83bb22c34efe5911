/*
 * Groups optional checklist events, their content lookup and an optional next string.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistEventResponse(
    val event: List<Checklist>?,
    val content: ChecklistContentResponse?,
    val next: String?
)
