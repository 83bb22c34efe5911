package medication.history

import app.ui.list.BaseListAdapter
import app.adherence.AdherenceData
import android.view.LayoutInflater
import android.view.ViewGroup
import medication.R

class MedicationHistoryAdapter : BaseListAdapter<AdherenceData, MedicationAdherenceViewHolder>() {

    /**
     * When the first new item has the same week as the last held item, its compliances join that
     * item and it is skipped. This keeps a week split across pages from being listed twice.
     */
    fun appendItems(items: List<AdherenceData>) {
        var startIndex = 0

        // An empty page adds nothing and leaves the held entries as they are.
        if (this.items.isNotEmpty() && items.isNotEmpty() && this.items.last().week == items.first().week) {
            val latest = this.items.last()
            val new = items.first()
            this.items[this.items.size - 1] = latest.copy(medicineCompliance = latest.medicineCompliance + new.medicineCompliance)
            startIndex = 1
        }
        this.items.addAll(items.subList(startIndex, items.size))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MedicationAdherenceViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationAdherenceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_medication_adherence, parent, false
        )
        return MedicationAdherenceViewHolder(view)
    }
}
