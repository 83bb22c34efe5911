/*
 * Builds the questionnaire section of the care share card from the home dashboard. Each
 * questionnaire progress entry is paired with its content and the survey event requested most
 * recently for it. A row is made from the questionnaire's name, the event's doctor and, when set,
 * the completion date. A header and the rows, with dividers between rows, go into the caller's
 * list with ids counted up from startId.
 */
package app.home.ixdanex

import app.di.R
import app.ixdanex.rows.DividerItem
import app.ixdanex.rows.HeaderCardData
import app.ixdanex.rows.IxdaNexAdapterItem
import app.ixdanex.rows.SurveyRow
import calendar.WeekDates
import com.calnovex.models.questionnaire.QuestionnaireV2
import com.calnovex.patient.home.cards.ixdanex.adapter.IxdaNexItemType as IxdaNexViewType
import com.calnovex.patient.models.ixdanex.IxdaNexItemType
import com.calnovex.patient.models.ixdanex.IxdaNexSurveyEvent
import com.calnovex.patient.models.response.HomeDashboard

/**
 * Turns the care plan's questionnaires into rows: a header, then per questionnaire with a request
 * its name, its doctor, and the date it was completed if it was, with dividers between rows.
 */
class QuestionnaireItemMapper(private val dateUtils: WeekDates) {

    fun addQuestionnaireItems(
        dashboard: HomeDashboard,
        itemList: MutableList<IxdaNexAdapterItem>,
        content: Map<String, QuestionnaireV2>?,
        startId: Long
    ) {
        // Only survey events are considered, so other event kinds in the same list never match a
        // questionnaire.
        val events = dashboard.care?.event.orEmpty().filterIsInstance<IxdaNexSurveyEvent>()
        val rows = dashboard.care?.progress.orEmpty()
            .filter { it.refType == IxdaNexItemType.QUESTIONNAIRE }
            .mapNotNull { progress ->
                val questionnaire = content?.get(progress.refId) ?: return@mapNotNull null
                // Events are matched by "questionnaire:" plus the refId, and the newest is the one
                // with the latest requested value, not the latest timestamp. Without a match, no
                // row is made.
                val event = events.filter { it.name == "questionnaire:${progress.refId}" }
                    .maxByOrNull { it.requested } ?: return@mapNotNull null
                // Missing names fall back to empty text. The date stays null while the event has
                // no completed value, so only finished questionnaires show one.
                SurveyRow(
                    questionnaire.displayNameOrTitle() ?: "",
                    event.doctor?.name ?: "",
                    event.refEvent,
                    event.completed?.let { dateUtils.formatDateAdaptive(it) }
                )
            }
        // No questionnaire rows means no header either.
        if (rows.isEmpty()) return
        itemList.add(
            IxdaNexAdapterItem(
                IxdaNexViewType.SECTION_HEADER,
                HeaderCardData(R.color.survey_header, R.string.survey_header, R.drawable.ic_survey_header),
                startId
            )
        )
        // The header keeps startId, and each row and divider takes the next id. For example,
        // startId 20 with one row gives header 20 and row 21, with no divider.
        var id = startId
        rows.forEachIndexed { index, row ->
            itemList.add(IxdaNexAdapterItem(IxdaNexViewType.SURVEY_ITEM, row, ++id))
            if (index < rows.size - 1) itemList.add(IxdaNexAdapterItem(IxdaNexViewType.ONE_DP_DIVIDER, DividerItem, ++id))
        }
    }
}
