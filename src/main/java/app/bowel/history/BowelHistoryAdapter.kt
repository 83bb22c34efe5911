/*
 * Shows bowel history entries in a list: each row is inflated from one fixed layout and handed to
 * BowelViewHolder, which fills it from the entry at that position obtained through getItem from
 * BaseListAdapter.
 */
package app.bowel.history

import app.ui.list.BaseListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bowel.LayoutIds
import com.calnovex.patient.models.bowel.Bowel

class BowelHistoryAdapter : BaseListAdapter<Bowel, BowelViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BowelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutId = LayoutIds.BOWEL_HISTORY_ITEM
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are resolved against it.
        val view = inflater.inflate(
            layoutId,
            parent,
            false
        )
        return BowelViewHolder(view)
    }

    override fun onBindViewHolder(holder: BowelViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
