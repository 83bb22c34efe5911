/*
 * Builds the vitals section of a home dashboard list from the dashboard's care progress entries
 * that refer to vitals. It appends one section header, then one row for each recognised vital,
 * with a divider between rows. For each vital it finds the newest matching care event and looks up
 * that event's reading among the vital's readings. It then derives a goal status from the logged
 * and total counts and formats the row's texts from that status. The caller supplies the list to
 * append to and the starting id, and selectedKey decides which reading counts as achieved.
 */
package app.home.ixdanex

import android.content.Context
import calendar.BeautifulTime
import com.calnovex.patient.home.cards.ixdanex.adapter.IxdaNexGoalStatus
import com.calnovex.patient.home.cards.ixdanex.adapter.IxdaNexItemType as IxdaNexViewType
import com.calnovex.patient.models.ixdanex.IxdaNexFrequency
import com.calnovex.patient.models.ixdanex.IxdaNexItemType
import com.calnovex.patient.models.ixdanex.IxdaNexProgress
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.patient.models.vitals.VitalType
import app.ixdanex.rows.IxdaNexAdapterItem
import app.ixdanex.rows.DividerItem
import app.ixdanex.rows.HeaderCardData
import app.ixdanex.rows.VitalRow
import app.vitals.history.ContentModel
import app.di.R
import logging.Logger
import java.util.Locale

/**
 * This handles the transformation of vital data into adapter items
 */
class VitalCardHelper(
    private val context: Context,
    private val beautifulTime: BeautifulTime
) {

    /**
     * Items are appended to itemList in place. The header takes startId and each later item takes
     * the next id. Example: two known vitals give the header startId, a row startId+1, a divider
     * startId+2 and a row startId+3.
     */
    fun addIxdaNexItems(
        dashboard: HomeDashboard,
        itemList: MutableList<IxdaNexAdapterItem>,
        selectedKey: String?,
        startId: Long
    ) {
        val progressList = dashboard.care?.progress
            ?.filter { it.refType == IxdaNexItemType.VITAL }
        // Returning here also skips the header, so no empty vitals section is ever added.
        if (progressList.isNullOrEmpty()) return

        itemList.add(
            IxdaNexAdapterItem(
                IxdaNexViewType.SECTION_HEADER,
                HeaderCardData(
                    R.color.vitals_header,
                    R.string.vitals_header,
                    R.drawable.ic_vitals_header
                ),
                startId
            )
        )

        var id = startId
        progressList.forEachIndexed { index, vital ->
            val vitalEnum = VitalType.fromId(vital.refId)
            // An unknown refId is logged and skipped without using up an id.
            if (vitalEnum != null) {
                val latestReading = findLatestVitalReading(dashboard, vitalEnum)
                val status = resolveProgressStatus(vital)
                val achieved = isAchievedFor(status, selectedKey, latestReading)

                val lastReadingText = latestReading?.let { formatLastReading(it) }
                val loggedText       = formatLoggedCount(vital)
                val achievedMessage  = formatFrequencyMessage(achieved, vital)

                val row = VitalRow(
                    vitalEnum.drawable,
                    vitalEnum.displayName,
                    lastReadingText,
                    loggedText,
                    latestReading,
                    vitalEnum,
                    status,
                    achieved,
                    achievedMessage
                )

                id += 1
                itemList.add(IxdaNexAdapterItem(IxdaNexViewType.VITAL_ITEM, row, id))

                // The index counts every filtered progress entry, including ones whose vital is
                // unknown, so no divider follows the entry at the last index of progressList.
                if (index < progressList.size - 1) {
                    itemList.add(
                        IxdaNexAdapterItem(
                            IxdaNexViewType.ONE_DP_DIVIDER,
                            DividerItem,
                            ++id
                        )
                    )
                }
            } else {
                Logger.logMessage("Vital not found ${vital.refId}")
            }
        }
    }
    /** Returns the reading of the latest care share event for this vital. */
    private fun findLatestVitalReading(
        dashboard: HomeDashboard,
        vital: VitalType
    ): ContentModel? {
        // Null comes back when there are no care events, no event named with this vital's id, no
        // readings stored for the vital, or no reading matching the event.
        val event = dashboard.care?.event ?: return null
        // pick latest by timestamp without sorting
        val latest = event
            .filter { it.name == vital.id }
            .maxByOrNull { it.timestamp } ?: return null

        // find the reading of that event among the vital's readings
        val content = dashboard.vital?.get(vital.id.removePrefix("vital:"))?.event ?: return null
        // A reading belongs to the event when its key equals the event's id. The vital map is
        // keyed by the id with "vital:" stripped.
        return content.firstOrNull { it.key == latest.id }
    }

    /**
     * A goal is met when logged reaches total, so 0 of 0 counts as met. Example: 2 of 3 is
     * IN_PROGRESS. Every other case falls to NOT_STARTED.
     */
    private fun resolveProgressStatus(progress: IxdaNexProgress) = when {
        // Over-logging, such as 4 of 3, also counts as achieved because this test comes first.
        progress.logged >= progress.total -> IxdaNexGoalStatus.TARGET_ACHIEVED
        // Example: 0 of 3 fails the logged != 0 test, so it reaches NOT_STARTED.
        progress.logged < progress.total && progress.logged != 0 -> IxdaNexGoalStatus.IN_PROGRESS
        else -> IxdaNexGoalStatus.NOT_STARTED
    }

    /**
     * Only an IN_PROGRESS goal gets a count text, for example 2 and 3 filled into the
     * d_by_d_times_logged format. Achieved and not-started goals give null.
     */
    private fun formatLoggedCount(progress: IxdaNexProgress) =
        if (resolveProgressStatus(progress) == IxdaNexGoalStatus.IN_PROGRESS) {
            String.format(
                context.getString(R.string.d_by_d_times_logged),
                progress.logged,
                progress.total
            )
        } else null

    /**
     * A message appears only when the row is achieved for the selected key. The when is an
     * expression with no else branch, so it must cover every IxdaNexFrequency value. Weekly values
     * use the lowercased week word and monthly values use the month word.
     */
    private fun formatFrequencyMessage(
        achieved: Boolean,
        progress: IxdaNexProgress
    ) = if (achieved &&
        resolveProgressStatus(progress) == IxdaNexGoalStatus.TARGET_ACHIEVED
    ) {
        when (progress.frequency) {
            IxdaNexFrequency.ONCE_WEEK, IxdaNexFrequency.TIMES_WEEK ->
                String.format(
                    context.getString(R.string.logged_for_this_s),
                    context.getString(R.string.week).lowercase(Locale.getDefault())
                )
            IxdaNexFrequency.ONCE_MONTH, IxdaNexFrequency.TIMES_MONTH ->
                String.format(
                    context.getString(R.string.logged_for_this_s),
                    context.getString(R.string.month).lowercase(Locale.getDefault())
                )
        }
    } else null

    /**
     * Returns null when the reading has no timestamp, or its description is empty or contains
     * "null" or "-1". Otherwise it joins the description and the relative time through the
     * s_comma_s format.
     */
    private fun formatLastReading(reading: ContentModel): String? {
        val ts = reading.timestamp ?: return null
        val desc = reading.getDescription(context)
        if (desc.isNullOrEmpty() || desc.contains("null") || desc.contains("-1")) return null
        return String.format(context.getString(R.string.s_comma_s), desc,
            beautifulTime.formatTimeAgo(ts))
    }

    /**
     * A null selectedKey or a missing latest reading always gives false, even when the goal is
     * met.
     */
    private fun isAchievedFor(
        status: IxdaNexGoalStatus,
        selectedKey: String?,
        timedValueModel: ContentModel?
    ) = status == IxdaNexGoalStatus.TARGET_ACHIEVED && selectedKey != null &&
            timedValueModel != null && selectedKey == timedValueModel.key
}
