/*
 * Shows physical activity history as one card per date, with one row per activity under the date
 * heading. Pages arrive through addItems, which joins a page's first group onto the last shown
 * group when their dates match. Each view holder then rebuilds its rows on every bind, picking
 * minutes or steps as the value and choosing an icon by matching the activity title against
 * localized type names.
 */
package app.galritix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.activities.ActivityIcons
import app.activities.LayoutRes
import app.activities.Strings
import app.activity.history.ClubbedHistoryByDate
import app.res.ids.ViewUtils
import app.ui.list.BaseListAdapter

import viewbinding.LinearTextBinding
import viewbinding.LinearTwoTextBinding

import java.util.Locale

class PhysicalActivityHistoryAdapter :
    BaseListAdapter<ClubbedHistoryByDate, PhysicalActivityHistoryAdapter.HistoryViewHolder>() {

    /**
     * Appends the given groups; when the first new group has the same date as the last shown one,
     * its activities are merged into that group instead of adding a second group for the date.
     */
    override fun addItems(items: List<ClubbedHistoryByDate>) {
        var addNewDates = items
        // Only the boundary group can share a date, because each page is already grouped, so only
        // the first new group is checked against the last existing one.
        if (!this.items.isNullOrEmpty() && addNewDates.isNotEmpty() && this.items.last().date == addNewDates.first().date
        ) {
            this.items.last().history.addAll(
                addNewDates.first().history
            )
            addNewDates = addNewDates.drop(1)
        }
        this.items.addAll(addNewDates)
        // A full refresh is used because the last existing group changed in place as well as new
        // groups being appended.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return HistoryViewHolder(inflater.inflate(LayoutRes.historyItem, parent, false))
    }

    class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val inflater by lazy { LayoutInflater.from(itemView.context) }
        val binding = LinearTextBinding.bind(itemView)
        fun bind(clubbedPhysicalActivity: ClubbedHistoryByDate, position: Int) {

            binding.messageText.text = clubbedPhysicalActivity.date
            // Holders are recycled, so rows from an earlier bind are removed, keeping only the
            // first child, the date text; with one child the count is zero and nothing is removed.
            binding.root.removeViews(1, binding.root.childCount - 1)
            clubbedPhysicalActivity.history.forEach {
                val view = inflater.inflate(LayoutRes.historyRow, binding.root, false)
                val twoTextBinding = LinearTwoTextBinding.bind(view)
                // Keeps the text after the first colon, e.g. "x:walking" becomes "walking";
                // without a colon indexOf gives -1, so the whole type is kept.
                val text = it.type.substring(it.type.indexOf(":") + 1)
                val title = text.capitalize()
                twoTextBinding.titleText.text = title
                // Minutes win when both are set; an activity with neither skips the row, leaving
                // its inflated view unattached.
                val value = when {
                    it.minutes != null -> ViewUtils.getString(itemView, Strings.minutesFormat).format(it.minutes)
                    it.steps != null -> ViewUtils.getString(itemView, Strings.stepsFormat).format(it.steps)
                    else -> return@forEach
                }
                twoTextBinding.valueText.text = value
                // The icon goes on the start side of the title, with no drawables on the other
                // sides.
                twoTextBinding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                    resolveActivityType(title),
                    0,
                    0,
                    0
                )
                binding.root.addView(view)
            }
        }

        /**
         * The title is lowercased and compared with each lowercased localized type name, so
         * matching follows the device language; any unmatched title gets the default icon.
         */
        private fun resolveActivityType(activityType: String): Int {
            return when (activityType.lowercase(Locale.getDefault())) {
                ViewUtils.getString(itemView, Strings.typeUnknown).lowercase(Locale.getDefault()) -> ActivityIcons.DEFAULT
                ViewUtils.getString(itemView, Strings.typeWalking).lowercase(Locale.getDefault()) -> ActivityIcons.WALKING
                ViewUtils.getString(itemView, Strings.typeRunning).lowercase(Locale.getDefault()) -> ActivityIcons.RUNNING
                ViewUtils.getString(itemView, Strings.typeCycling).lowercase(Locale.getDefault()) -> ActivityIcons.CYCLING
                ViewUtils.getString(itemView, Strings.typeSwimming).lowercase(Locale.getDefault()) -> ActivityIcons.SWIMMING
                else -> ActivityIcons.DEFAULT
            }
        }
    }
}
