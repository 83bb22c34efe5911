/*
 * Marks a save in progress, carrying the checklist as it was before saving.
 */
package app.checklist.taskdetail

import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MergedChecklist

class SavingState(checklist: MergedChecklist, task: ChecklistTask) : TaskDetailState(checklist, task)
