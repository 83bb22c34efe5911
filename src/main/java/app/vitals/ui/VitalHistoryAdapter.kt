/*
 * Shows vital history in a RecyclerView as one card per date group. Each group is a
 * VitalHistoryByDate holding a date string in "MMM d, yyyy" form and a mutable list of vitals.
 * setItems appends pages of groups. updateVital edits the shared items list in place and calls
 * insertVital to place sleep vitals in newest-first date order. VitalViewHolder.bind rebuilds a
 * card's rows from its group every time it is bound, choosing a detail-only row or a full row for
 * each vital. Clicks on sleep rows are reported through listener2.
 */
package app.vitals.ui

import app.ui.list.BaseListAdapter
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextBinding
import app.binding.SingleTextBinding
import app.binding.TwoTextBinding
import binding.VitalRowBinding
import calendar.WeekDates
import com.calnovex.patient.models.vitals.HabitType
import com.calnovex.patient.models.vitals.SelectVitalProtocol
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate
import com.calnovex.patient.models.vitals.VitalType
import app.vitals.history.ContentModel
import java.util.Locale
import logging.Logger
import app.res.DimenIds
import app.res.LayoutIds
import text.join
import app.res.ids.ViewUtils

class VitalHistoryAdapter(
    private val dateUtils: WeekDates
) : BaseListAdapter<VitalHistoryByDate, VitalHistoryAdapter.VitalViewHolder>() {

    /**
     * Receives the vital of a sleep row when its edit button or detail-only title is tapped; while
     * it is null, taps do nothing.
     */
    var listener2: OnVitalClickListener? = null

    interface OnVitalClickListener {
        fun onVitalClick(vital: ContentModel)
    }

    override fun onBindViewHolder(holder: VitalViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VitalViewHolder {
        // Inflated without attaching so RecyclerView can add it; bind needs the layout root to be
        // a LinearLayout whose first child is the date header.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.vitalHistoryGroup, parent, false)
        return VitalViewHolder(view)
    }

    // Date groups are kept newest first
    private fun insertVital(timestamp: Long, vital: SleepVital) {
        // Both sides are compared as end-of-day millis, so any two times on the same calendar day
        // match exactly.
        val endOfSleepDay = dateUtils.endOfDay(timestamp)
        val sleepDate = dateUtils.formatTime(timestamp, "MMM d, yyyy")
        if (items.isEmpty()) {
            items.add(
                VitalHistoryByDate(
                    sleepDate,
                    mutableListOf(vital)
                )
            )
            notifyItemInserted(0)
        } else {
            val lastIndex = itemCount - 1
            // Walks groups from newest to oldest and stops at the first that decides the slot;
            // e.g. with groups for day 5 and day 3, a day-4 vital passes day 5, finds day 3
            // earlier and is inserted at index 1.
            items.forEachIndexed { index, history ->
                val endOfHistoryDay = dateUtils.endOfDay(
                    dateUtils.parseMillis(
                        history.date,
                        "MMM d, yyyy"
                    )
                )

                if (endOfHistoryDay < endOfSleepDay) {
                    Logger.info("Inserting new item index $index")
                    items.add(
                        index,
                        VitalHistoryByDate(
                            sleepDate,
                            mutableListOf(vital)
                        )
                    )
                    notifyItemInserted(index)
                    return
                } else if (endOfHistoryDay == endOfSleepDay) {
                    Logger.info("Found Exact Match index $index")
                    history.vitalResponse.add(vital)
                    // Keeps the group ordered latest first, keyed by start time for main sleep
                    // entries and by timestamp for everything else, including detail-only copies.
                    history.vitalResponse.sortByDescending {
                        if (it is SleepVital && !it.isDetailOnly) it.startTime else it.timestamp
                    }
                    notifyItemChanged(index)
                    return
                } else if (index == lastIndex) {
                    items.add(
                        VitalHistoryByDate(
                            sleepDate,
                            mutableListOf(vital)
                        )
                    )
                    notifyItemInserted(itemCount - 1)
                    return
                }
            }
        }
    }

    fun setItems(items: List<VitalHistoryByDate>) {
        // Joins pages that meet on the same date. An empty new list skips the join and adds
        // nothing.
        if (this.items.isNotEmpty() && items.isNotEmpty() && this.items.last().date == items.first().date) {
            this.items.last().vitalResponse.addAll(items.first().vitalResponse)
            this.items.addAll(items.drop(1))
        } else {
            this.items.addAll(items)
        }
        // A full refresh is used because both the merged last group and the appended groups
        // change.
        notifyDataSetChanged()
    }

    fun updateVital(vital: ContentModel?) {
        vital?.let {
            // A vital without a key cannot be matched, so nothing is changed.
            if (it.key.isNullOrEmpty()) return@let

            // Non-sleep vitals are replaced in place in each group where their key is found; a
            // vital that is not present is not added.
            if (it !is SleepVital) {
                items.forEachIndexed { index, item ->
                    val vitalIndex = item.vitalResponse.indexOfFirst { entry -> entry.key == it.key }

                    if (vitalIndex != -1) {
                        item.vitalResponse[vitalIndex] = it
                        notifyItemChanged(index)
                    }
                }

                return@let
            }

            // Groups left empty are collected here and removed after the loop, so the indices
            // passed to notifyItemChanged stay valid during it.
            val splitAggregate = arrayListOf<VitalHistoryByDate>()
            items.forEachIndexed { index, item ->
                val vitalIndex =
                    item.vitalResponse.indexOfFirst { entry -> entry.key == it.key }

                if (vitalIndex != -1) {
                    Logger.info("Removing Vital from History Item at index $index")
                    // Sleep entries are removed rather than replaced because an edit may move them
                    // to another date; only the first match in each group is taken out.
                    item.vitalResponse.removeAt(vitalIndex)
                    if (item.vitalResponse.isEmpty())
                        splitAggregate.add(item)
                    notifyItemChanged(index)
                }
            }

            splitAggregate.forEach { item ->
                Logger.info("Removing Complete History Item at index $item")
                // Looked up again because each earlier removal shifts the positions of later
                // groups.
                val index = items.indexOf(item)
                if (index == -1)
                    return@forEach

                items.removeAt(index)
                notifyItemRemoved(index)
            }

            // When the detail slots exist and the start and end fall on different days, two entries
            // are made. The main entry hides the detail. A detail-only copy, keyed by its
            // timestamp, holds the detail. Otherwise one entry shows both.
            val needsDuplication = !dateUtils.isSameDay(it.startTime, it.timestamp) && it.hasDetailSlots()
            it.historyUiState =
                if (needsDuplication) SleepVital.DetailVisibility.DO_NOT_SHOW_DETAIL
                else SleepVital.DetailVisibility.SHOW_BOTH
            Logger.info("Adding updated sleep vital, needsDuplication: $needsDuplication")
            // The main entry is filed under the day of its start time.
            insertVital(it.startTime, it)

            if (!needsDuplication) return@let
            Logger.info("Adding a duplicate sleep vital")
            val duplicateVital = it.copy(
                time = it.timestamp,
                historyUiState = SleepVital.DetailVisibility.SHOW_ONLY_DETAIL
            )
            // Inserted after the main entry and filed under the day of its timestamp, so it lands
            // in the end day's group.
            insertVital(it.timestamp, duplicateVital)
        }
        Logger.warn("Given Vital not found in adapter $vital")
    }

    inner class VitalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val inflater by lazy { LayoutInflater.from(itemView.context) }
        private val margin by lazy {
            itemView.context.resources.getDimension(DimenIds.rowMargin).toInt()
        }
        private val padding by lazy {
            itemView.context.resources.getDimension(DimenIds.rowPadding).toInt()
        }

        /**
         * The holder's own WeekDates, separate from the one passed to the adapter, used for
         * parsing and formatting inside rows.
         */
        private val dateUtils = WeekDates()
        /**
         * Binds to the item view itself, whose date text is the header kept across rebinding.
         */
        private val headerBinding by lazy { SingleTextBinding.bind(itemView) }

        private fun appendSleepDetails(vital: SleepVital, builder: SpannableStringBuilder) {
            // Details are listed in HabitType declaration order, one line for each type that has
            // slots.
            HabitType.values().forEach { detailType ->
                val items = vital.detail?.get(detailType)
                if (items.isNullOrEmpty()) return@forEach

                val title = itemView.context.getString(detailType.displayString)
                val details =
                    items.map { slot -> slot.formatRange(dateUtils) }.join()
                val spannable = SpannableString("$title $details").apply {
                    // Only the title characters are bold; the formatted ranges after the space
                    // stay plain.
                    setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                builder.append(spannable)
                // The text always holds at least the space, so a newline follows every line;
                // callers trim the last one.
                if (spannable.isNotEmpty())
                    builder.append("\n")
            }
        }

        /**
         * Builds the row for a detail-only sleep copy: the sleep icon, a clickable title and only
         * the detail lines as subtitle.
         */
        private fun createVitalRow(vital: SleepVital): View {
            val rowBinding = ConstraintTextBinding.inflate(
                inflater,
                itemView as ViewGroup,
                false
            ).apply {
                iconImage.setImageResource(VitalType.Sleep.drawable)
                titleText.setOnClickListener { listener2?.onVitalClick(vital) }
            }

            val builder = SpannableStringBuilder()
            appendSleepDetails(vital, builder)
            rowBinding.subtitleText.text = builder.trim()
            return rowBinding.rowContainer
        }

        private fun createRow(vital: ContentModel): View {
            val rowBinding = VitalRowBinding.inflate(
                inflater,
                itemView as ViewGroup,
                false
            )

            // An unknown label leaves the inflated row unfilled apart from its container.
            val vitalType = VitalType.fromId(vital.label)
            if (vitalType != null) {
                rowBinding.apply {
                    titleTv.text = itemView.context.getString(vitalType.displayName)
                    rowBinding.iconImage.setImageResource(vitalType.drawable)
                    valueTv.text = when (vitalType) {
                        VitalType.Sleep,
                        VitalType.Pulse,
                        VitalType.Weight,
                        VitalType.BloodPressure,
                        VitalType.BloodSugar,
                        VitalType.Temperature,
                        VitalType.Mood -> {
                            vital.getDescription(itemView.context)
                        }
                        // Stress text is lowercased and then has its first letter capitalized, so
                        // everything after the first character ends up lowercase.
                        VitalType.Stress -> {
                            vital.getDescription(itemView.context)?.lowercase(Locale.getDefault())?.capitalize()
                        }
                    }

                    // Sleep rows offer editing instead of a time; other rows show their time
                    // uppercased, e.g. 9:05 PM.
                    if (vital is SleepVital) {
                        ViewUtils.setVisible(timeTv, false)
                        ViewUtils.setVisible(editBtn, true)
                        editBtn.setOnClickListener { listener2?.onVitalClick(vital) }
                    } else {
                        ViewUtils.setVisible(timeTv, true)
                        ViewUtils.setVisible(editBtn, false)
                        vital.timestamp?.let {
                            timeTv.text =
                                dateUtils.formatTime(it, "h:mm a").uppercase(Locale.getDefault())
                            ViewUtils.setVisible(timeTv, true)
                        }
                    }

                    bindExtraInfo(vital, this)

                }

            }
            return rowBinding.rowContainer
        }

        private fun bindExtraInfo(vital: ContentModel, rowBinding: VitalRowBinding) {
            val builder = SpannableStringBuilder()
            when (vital) {
                is SleepVital -> {
                    val displayName = vital.getDisplayName(itemView.context)
                    builder.append(displayName ?: "")
                    // Details are added only when isDetailShown is true; otherwise the line holds
                    // just the display name.
                    if (vital.isDetailShown)
                        appendSleepDetails(vital, builder)
                }

                else -> {
                    val displayName = vital.getDisplayName(itemView.context)?.lowercase(Locale.getDefault())
                    if (displayName != null) {
                        builder.append("$displayName, ")
                    }
                }
            }

            // The extra info line is hidden when only whitespace was built.
            val isNotBlank = !builder.isBlank()
            if (isNotBlank) {
                rowBinding.extraInfoTv.text = builder.trim()
            }
            ViewUtils.setVisible(rowBinding.extraInfoTv, isNotBlank)
        }

        fun bind(vitalHistory: VitalHistoryByDate) {
            // The group's date string is turned back into millis so the header can use the
            // adaptive date format.
            val date = dateUtils.parseMillis(vitalHistory.date, "MMM d, yyyy")
            headerBinding.dateText.text = dateUtils.formatDateAdaptive(date)

            // Keep the header view, drop the rows of the previous binding
            val rootLayout = (itemView as LinearLayout)
            rootLayout.removeViews(1, rootLayout.childCount - 1)
            vitalHistory.vitalResponse.forEach { vital ->
                val view = if (vital is SleepVital && vital.isDetailOnly) createVitalRow(vital) else createRow(vital)
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // Each vital row is spaced by rowMargin above and below.
                layoutParams.topMargin = margin
                layoutParams.bottomMargin = margin
                view.layoutParams = layoutParams
                (itemView as LinearLayout).addView(view)

                // Selected protocol answers are listed below their vital row
                vital.items?.forEach { item ->
                    when (item) {
                        is SelectVitalProtocol -> {
                            // Questions without a selected option are skipped; return@forEach
                            // skips only this item.
                            if (item.option.isNullOrEmpty())
                                return@forEach
                            val rowBinding = TwoTextBinding.inflate(inflater, itemView as ViewGroup, false)
                            rowBinding.valueText.text = item.question
                            rowBinding.titleText.text = "- " + item.option!!.join()
                            val rowParams =
                                LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            rowParams.topMargin = margin
                            // Answer rows use rowPadding below instead of the margin.
                            rowParams.bottomMargin = padding
                            rowBinding.root.layoutParams = rowParams
                            (itemView as LinearLayout).addView(rowBinding.root)
                        }
                    }
                }
            }
        }
    }
}
