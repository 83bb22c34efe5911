/*
 * Builds the symptom section of the care share card from the home dashboard and the current time.
 * For each symptom progress entry with content, it finds the newest event for that symptom type.
 * Whether that event happened today and whether the logged count reached the target choose the
 * row's state. The symptom whose event id matches the just-logged detail gets the animation flag
 * when its target is met. A header and the rows, with dividers between rows, are appended with ids
 * counted up from startId.
 */
package app.home.ixdanex

import android.content.Context
import app.di.R
import app.ixdanex.IxdaNexCardViewModel.SymptomDetail
import app.ixdanex.rows.DividerItem
import app.ixdanex.rows.HeaderCardData
import app.ixdanex.rows.IxdaNexAdapterItem
import calendar.BeautifulTime
import calendar.WeekDates
import com.calnovex.patient.home.cards.ixdanex.adapter.IxdaNexItemType as IxdaNexViewType
import com.calnovex.patient.home.cards.ixdanex.adapter.SymptomRow
import com.calnovex.patient.models.ixdanex.IxdaNexItemType
import com.calnovex.patient.models.ixdanex.IxdaNexSymptomEvent
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.patient.models.response.SymptomContent

/**
 * Turns the care plan's symptoms into rows: a header, then per symptom its state today (not
 * asked yet, answered no, answered yes without details, goal met), with dividers between rows.
 * The symptom whose details were just logged ([SymptomDetail]) plays the goal-met animation.
 */
class SymptomItemMapper(
    private val context: Context,
    private val beautifulTime: BeautifulTime,
    private val dateUtils: WeekDates
) {

    fun addSymptomItems(
        dashboard: HomeDashboard,
        itemList: MutableList<IxdaNexAdapterItem>,
        content: Map<String, SymptomContent>?,
        detail: SymptomDetail?,
        startId: Long
    ) {
        val events = dashboard.care?.event.orEmpty().filterIsInstance<IxdaNexSymptomEvent>()
        // Today's midnight from dateUtils is the cut-off for counting an event as today's.
        val startOfToday = dateUtils.startOfDay(dateUtils.nowMillis())
        val rows = dashboard.care?.progress.orEmpty()
            .filter { it.refType == IxdaNexItemType.SYMPTOM }
            .mapNotNull { progress ->
                val symptom = content?.get(progress.refId) ?: return@mapNotNull null
                // Events are matched by the symptom's type key. Unlike the other sections, a
                // symptom with no event still gives a row; event is then null.
                val event = events.filter { it.name == symptom.getTypeKey() }.maxByOrNull { it.timestamp }
                // An older newest event still sets the time-ago text below, but it does not count
                // for today's state.
                val today = event?.takeIf { it.timestamp >= startOfToday }
                // The order of cases matters: a met target wins even with no event today. The
                // total > 0 guard keeps a zero target from counting as met. For example, logged 3
                // of total 3 gives TARGET_ACHIEVED, while total 0 falls through to the today
                // checks.
                val state = when {
                    progress.total > 0 && progress.logged >= progress.total -> SymptomRow.State.TARGET_ACHIEVED
                    today == null -> SymptomRow.State.NOT_STARTED
                    today.isNotExperienced() -> SymptomRow.State.IN_PROGRESS_NOT_EXPERIENCED
                    else -> SymptomRow.State.IN_PROGRESS_NO_DATA
                }
                // This compares against the newest event, not only today's. The animation flag
                // further needs the target to be met.
                val justLogged = detail != null && detail.eventId == event?.id
                SymptomRow(
                    symptom,
                    today?.id,
                    state,
                    symptom.name ?: symptom.title,
                    event?.let { beautifulTime.formatTimeAgo(it.timestamp) },
                    symptom.image,
                    false,
                    justLogged && state == SymptomRow.State.TARGET_ACHIEVED,
                    if (state == SymptomRow.State.TARGET_ACHIEVED) context.getString(R.string.target_achieved) else null
                )
            }
        if (rows.isEmpty()) return
        itemList.add(
            IxdaNexAdapterItem(
                IxdaNexViewType.SECTION_HEADER,
                HeaderCardData(R.color.symptoms_header, R.string.symptoms_header, R.drawable.ic_symptoms_header),
                startId
            )
        )
        // The header uses startId, and rows and dividers continue from startId + 1.
        var id = startId
        rows.forEachIndexed { index, row ->
            itemList.add(IxdaNexAdapterItem(IxdaNexViewType.SYMPTOM_ITEM, row, ++id))
            if (index < rows.size - 1) itemList.add(IxdaNexAdapterItem(IxdaNexViewType.ONE_DP_DIVIDER, DividerItem, ++id))
        }
    }
}
