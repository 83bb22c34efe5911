package app.checklist2

import com.calnovex.models.checklist.MergedChecklist

/**
 * Sealed, so every kind of holder for a list of merged checklists must be declared alongside it.
 */
internal sealed class ChecklistItemsHolder(val items: List<MergedChecklist>)
