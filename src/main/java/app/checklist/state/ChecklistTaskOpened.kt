/*
 * State for one opened task, paired with the merged checklist it belongs to.
 */
package app.checklist.state

import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MergedChecklist

class ChecklistTaskOpened(
    val mergedChecklist: MergedChecklist,
    val task: ChecklistTask,
) : ChecklistState()
