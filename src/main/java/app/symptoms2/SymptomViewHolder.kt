/*
 * Base holder for the symptom list; each subclass fills its own views from one item and position.
 */
package app.symptoms2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import symptomlist.SymptomListItem

abstract class SymptomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(data: SymptomListItem, position: Int)
}
