/*
 * Shows each SolteTixByDate as one date-group row and passes each new holder the current
 * symptom-select listener, which reports taps as a symptom id and a date.
 */
package app.soltetix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.symptoms2.LayoutIds
import app.ui.list.BaseListAdapter

class HistoryAdapter: BaseListAdapter<SolteTixByDate, HistoryViewHolder>() {

    interface SymptomSelectListener {
        fun onSymptomSelected(symptomId: String, date: String)
    }

    private var clickListener: SymptomSelectListener? = null

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.solteTixGroup,parent,false)
        return HistoryViewHolder(view, clickListener)
    }

    /**
     * Each holder keeps the listener it was given when created, so holders that already exist do
     * not get a new one.
     */
    fun setClickListener(clickListener: SymptomSelectListener?) {
        this.clickListener = clickListener
    }
}
