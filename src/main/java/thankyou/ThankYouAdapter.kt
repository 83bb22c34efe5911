/*
 * Shows thank-you items as one text row each, from a list the adapter owns. Callers replace the
 * whole list through submitItems and register a tap listener through setListener.
 */
package thankyou

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.ItemClickListener
import calendar.WeekDates

/**
 * Rows of the thank-you screen, one text each; a tap goes to the listener with the row's item.
 */
class ThankYouAdapter(private val dates: WeekDates) : RecyclerView.Adapter<ThankYouAdapter.ItemHolder>() {
    private val items = mutableListOf<ThankYouItem>()
    private var listener: ItemClickListener<ThankYouItem>? = null

    fun setListener(listener: ItemClickListener<ThankYouItem>?) {
        this.listener = listener
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to newItems don't show
     * until the next call, then redraws every row.
     */
    fun submitItems(newItems: List<ThankYouItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = item.title
        // The lambda reads listener at tap time, so a listener set after binding still gets the
        // tap; item and position are those of this bind.
        holder.itemView.setOnClickListener { listener?.onItemClick(item, position, it) }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)
}
