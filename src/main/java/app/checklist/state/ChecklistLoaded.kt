/*
 * Loaded checklist state holding the position to show, plus refreshing and editable flags that
 * default to false.
 */
package app.checklist.state

import com.calnovex.models.checklist.MergedChecklist

class ChecklistLoaded(
    val mergedChecklist: MergedChecklist,
    val position: Int,
    val isRefreshing: Boolean = false,
    val isEditable: Boolean = false,
) : ChecklistState()
