/*
 * Marks a task as open for editing, carrying its checklist and the task.
 */
package app.checklist.taskdetail

import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MergedChecklist

class EditingState(checklist: MergedChecklist, task: ChecklistTask) : TaskDetailState(checklist, task)
