/*
 * Abstract base that holds a read-only list of MergedChecklist items.
 */
package app.checklist2

import com.calnovex.models.checklist.MergedChecklist

abstract class ChecklistItemsHolder(val items: List<MergedChecklist>)
