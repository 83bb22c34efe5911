/*
 * Models a checklist event: id, type, time and event_type go to LabeledEntry, the JSON key "item"
 * fills tasks, and requested is an extra Long.
 */
package com.calnovex.patient.models.ixdanex

import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.TaskState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.chart.model.LabeledEntry

@JsonClass(generateAdapter = true)
class IxdaNexChecklistEvent(
        id: String,
        type: String,
        time: Long,
        @Json(name = "event_type")
        eventType: String,
        val requested: Long,
        @Json(name = "item")
        val tasks: List<ChecklistTask>?
) : LabeledEntry(id, type, time, eventType) {

        /**
         * Number of checklist tasks that are complete or not applicable
         */
        fun countCompletedTasks(): Int {
                val tasks = this.tasks
                if (tasks.isNullOrEmpty()) return 0

                // Example: tasks in states COMPLETE, NA and any other state give 2, while a null
                // or empty list gives 0 through the check above.
                return tasks.count { it.state == TaskState.COMPLETE || it.state == TaskState.NA }
        }
}
