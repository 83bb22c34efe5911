/*
 * Marks a completed save, carrying the checklist rebuilt from the merge reply.
 */
package app.checklist.taskdetail

import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MergedChecklist

class SavedState(checklist: MergedChecklist, task: ChecklistTask) : TaskDetailState(checklist, task)
