package home.checklist

import com.calnovex.models.checklist.MergedChecklist

/**
 * Combined object/data used to describe the state of the [ChecklistHomeViewModel].
 */
sealed class ChecklistState

/** Patient doesn't have any checklists to complete */
object EmptyChecklistState : ChecklistState()

/** Patient has one checklist to complete */
data class SingleChecklistState(val checklist: MergedChecklist) : ChecklistState()

/** Patient has more than one checklist to complete */
data class MultipleChecklistState(val checklists: List<MergedChecklist>) : ChecklistState()
