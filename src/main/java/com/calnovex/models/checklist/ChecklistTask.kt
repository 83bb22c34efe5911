/*
 * A checklist task with a required id and text; completed, comment and state may be null.
 */
package com.calnovex.models.checklist

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChecklistTask(
    val id: String,
    val text: String,
    val completed: Long?,
    val comment: String?,
    val state: TaskState?
)
