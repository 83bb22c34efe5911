/*
 * Turns SymptomEvent items into RecyclerView rows. Each row inflates the symptomEventItem layout,
 * and the holder's bind fills it from the item at that position.
 */
package app.symptoms

import android.view.LayoutInflater
import android.view.ViewGroup
import app.symptoms2.LayoutIds
import app.ui.list.BaseListAdapter
import com.calnovex.patient.models.response.SymptomEvent

class SymptomEventAdapter : BaseListAdapter<SymptomEvent, SymptomEventViewHolder>() {
    override fun onBindViewHolder(holder: SymptomEventViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymptomEventViewHolder {
        // Inflating against parent with attachToRoot false gives the view its layout params and
        // leaves attaching it to the RecyclerView.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.symptomEventItem, parent, false)
        return SymptomEventViewHolder(view)
    }
}
