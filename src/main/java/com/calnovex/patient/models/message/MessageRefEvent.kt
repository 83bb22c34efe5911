/*
 * Describes an event that a message refers to, carrying its checklist tasks from the JSON key
 * "item".
 */
package com.calnovex.patient.models.message

import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.TaskState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageRefEvent(
    val type: String,
    val id: String,
    val time: Long?,
    val completed: Long?,
    @Json(name = "item") val tasks: List<ChecklistTask>?
) {

    /**
     * Counts the tasks whose state is COMPLETE or NA and returns 0 when tasks is null. For
     * example, tasks in states COMPLETE, NA and any other state give a count of 2.
     */
    fun countCompletedTasks() =
        tasks?.fold(0) { count, task ->
            if (task.state == TaskState.COMPLETE || task.state == TaskState.NA)
                count + 1
            else count
        } ?: 0
}
