/*
 * Sealed base for task-detail states, so every state carries a checklist and task.
 */
package app.checklist.taskdetail

import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MergedChecklist

sealed class TaskDetailState(val checklist: MergedChecklist, val task: ChecklistTask)
