/*
 * A ChecklistState that carries the merged checklist the detail screen should show.
 */
package app.checklist.detail

import com.calnovex.models.checklist.MergedChecklist

class ChecklistLoaded(val checklist: MergedChecklist) : ChecklistState()
