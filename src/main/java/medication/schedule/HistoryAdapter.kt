package medication.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adherence.AsNeededHistory
import app.ui.list.BaseListAdapter
import medication.ui.R

class HistoryAdapter :
    BaseListAdapter<AsNeededHistory, ScheduleViewHolder>() {
    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
        val item = items[position]
        holder.bindHistory(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        return ScheduleViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_as_needed_history, parent, false)
        )
    }

    /**
     * A page may continue the date group the previous page ended with. That group is merged into
     * the last existing one and dropped from the new list. An empty page adds nothing.
     */
    fun appendItems(items: List<AsNeededHistory>) {
        var oldItems: List<AsNeededHistory> = items
        if (!this.items.isNullOrEmpty() && items.isNotEmpty() && this.items.last().date == items.first().date) {
            this.items.last().list.addAll(items.first().list)
            oldItems = items.drop(1)
        }
        this.items.addAll(oldItems)
        // A full refresh is used because the merged last group changes too.
        notifyDataSetChanged()
    }

}
