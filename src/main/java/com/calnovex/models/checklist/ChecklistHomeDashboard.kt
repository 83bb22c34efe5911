/*
 * Pairs optional checklist events with one optional checklist content.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistHomeDashboard(
    val event: List<Checklist>?,
    val content: ChecklistContent?
)
