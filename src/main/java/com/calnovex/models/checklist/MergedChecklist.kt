/*
 * Extends Checklist with an optional title and with counts of finished tasks, recomputed from item
 * on every read.
 */
package com.calnovex.models.checklist

import com.calnovex.core.models.Doctor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MergedChecklist(
    id: String,
    time: Long,
    item: List<ChecklistTask>?,
    type: String,
    opened: Long?,
    doctor: Doctor?,
    val title: String?
) : Checklist(id, time, item, type, opened, doctor) {
    /**
     * Example: states COMPLETE, NA and null give a count of 2 against a size of 3, so the result
     * is false. A null item list always gives false, and an empty one gives true.
     */
    val isAllTasksCompleted: Boolean
        get() = countCompletedTasks == item?.size

    // Tasks marked complete or not applicable both count as done.
    val countCompletedTasks: Int
        get() {
            var i = 0
            item?.forEach {
                if (it.state == TaskState.COMPLETE || it.state == TaskState.NA) i++
            }
            return i
        }
}
