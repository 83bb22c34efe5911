/*
 * Wraps an optional map from string keys to checklist contents.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistContentResponse(
    val checklist: Map<String, ChecklistContent>?
)
