/*
 * Holds a checklist's optional title, its required task list and id.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistContent(
    val title: String?,
    val item: List<ChecklistTask>,
    val id: String
)
