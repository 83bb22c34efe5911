/*
 * Builds the checklist section of the care share card from the home dashboard. Each checklist
 * progress entry is paired with its checklist content and its newest checklist event, and a "done
 * of total" label, colour and achieved flag are worked out. The header and rows, with dividers
 * between rows, are then appended to the caller's list, with ids counted up from startId.
 */
package app.home.ixdanex

import android.content.Context
import app.di.R
import app.ixdanex.rows.ChecklistRow
import app.ixdanex.rows.DividerItem
import app.ixdanex.rows.HeaderCardData
import app.ixdanex.rows.IxdaNexAdapterItem
import com.calnovex.models.checklist.ChecklistContent
import com.calnovex.patient.home.cards.ixdanex.adapter.IxdaNexItemType as IxdaNexViewType
import com.calnovex.patient.models.ixdanex.IxdaNexChecklistEvent
import com.calnovex.patient.models.ixdanex.IxdaNexItemType
import com.calnovex.patient.models.response.HomeDashboard

/**
 * Turns the care plan's checklists into rows: a header, then per checklist with an event its
 * title and how many of its tasks are done, with dividers between rows.
 */
class ChecklistItemMapper(private val context: Context) {

    fun addChecklistItems(
        dashboard: HomeDashboard,
        itemList: MutableList<IxdaNexAdapterItem>,
        content: Map<String, ChecklistContent>?,
        startId: Long
    ) {
        // Only checklist events are kept, so a checklist progress entry is matched only against
        // events of that kind.
        val events = dashboard.care?.event.orEmpty().filterIsInstance<IxdaNexChecklistEvent>()
        // A checklist shows only with its content and its newest event (the one a tap opens).
        val rows = dashboard.care?.progress.orEmpty()
            .filter { it.refType == IxdaNexItemType.CHECKLIST }
            .mapNotNull { progress ->
                val checklist = content?.get(progress.refId) ?: return@mapNotNull null
                // Events are matched by the name "checklist:" plus the progress refId. If none
                // matches, this entry yields no row even when its content exists.
                val event = events.filter { it.name == "checklist:${progress.refId}" }
                    .maxByOrNull { it.timestamp } ?: return@mapNotNull null
                val done = event.countCompletedTasks()
                // The event's own task list sets the total. The content's item count is used only
                // when the event has no task list.
                val total = event.tasks?.size ?: checklist.item.size
                // done == total picks both the achieved colour and the flag. For example, 5 of 5
                // is achieved and 4 of 5 is in progress. A checklist with 0 tasks and 0 done also
                // counts as achieved.
                ChecklistRow(
                    checklist.title ?: "",
                    context.getString(R.string.d_of_d_tasks_done).format(done, total),
                    event.id,
                    if (done == total) R.color.goal_achieved else R.color.goal_in_progress,
                    done == total
                )
            }
        // With no rows, nothing is added, not even the header.
        if (rows.isEmpty()) return
        itemList.add(
            IxdaNexAdapterItem(
                IxdaNexViewType.SECTION_HEADER,
                HeaderCardData(R.color.checklist_header, R.string.checklist_header, R.drawable.ic_checklist_header),
                startId
            )
        )
        // The header uses startId itself, and rows and dividers use the ids after it. For example,
        // startId 10 with two rows gives header 10, row 11, divider 12 and row 13.
        var id = startId
        rows.forEachIndexed { index, row ->
            itemList.add(IxdaNexAdapterItem(IxdaNexViewType.CHECKLIST_ITEM, row, ++id))
            if (index < rows.size - 1) itemList.add(IxdaNexAdapterItem(IxdaNexViewType.ONE_DP_DIVIDER, DividerItem, ++id))
        }
    }
}
