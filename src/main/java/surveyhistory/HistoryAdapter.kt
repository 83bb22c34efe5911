package surveyhistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ItemClickListener
import calendar.WeekDates

/**
 * Rows of answered questionnaires: the questionnaire's name over the day it was answered. A tap
 * goes to the click listener with the row's item.
 */
class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryHolder>() {
    /**
     * One formatter per adapter, reused for every row's date.
     */
    private val dates = WeekDates()
    private val items = mutableListOf<HistoryItem>()
    private var clickListener: ItemClickListener<HistoryItem>? = null

    /**
     * A copy, so a caller can build a diff against it while the adapter's list is replaced.
     */
    val currentItems: List<HistoryItem> get() = items.toList()

    fun setClickListener(listener: ItemClickListener<HistoryItem>?) {
        clickListener = listener
    }

    /** Replaces the rows and lets [diff], made against the rows shown, say which ones changed. */
    fun update(newItems: List<HistoryItem>, diff: DiffUtil.Callback) {
        // Updates are dispatched only after items hold the new rows, so every position the list
        // asks for is already valid.
        val result = DiffUtil.calculateDiff(diff)
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder =
        HistoryHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        val item = items[position]
        // A row without content shows no title.
        holder.title.text = item.content?.displayNameOrTitle()
        // A questionnaire with no completion time shows no date.
        holder.date.text = item.event.completed?.let { dates.formatDate(it) }
        holder.itemView.setOnClickListener { clickListener?.onItemClick(item, position, it) }
    }

    class HistoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val date: TextView = view.findViewById(android.R.id.text2)
    }
}
