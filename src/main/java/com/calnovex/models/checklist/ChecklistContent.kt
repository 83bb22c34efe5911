package com.calnovex.models.checklist

import di.JsonClass

/**
 * The item and id fields are required; title may be null or missing.
 */
@JsonClass(generateAdapter = true)
data class ChecklistContent(
    val title: String?,
    val item: List<ChecklistTask>,
    val id: String
)
