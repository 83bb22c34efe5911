/*
 * Renders medications as two-text rows, with the full name in the second view. When the medication
 * has an archived value, the first view shows it as an archive date formatted "MMM d, yyyy"
 * through WeekDates, inserted into a format string resource.
 */
package app.medication.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.ViewUtils.getString
import app.ui.binding7.TwoTextBinding
import app.ui.list.BaseListAdapter
import calendar.WeekDates
import com.calnovex.patient.models.medication.Medication
import medication.R

class MedicationHistoryAdapter :
    BaseListAdapter<Medication, MedicationHistoryAdapter.MedicationHistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.medication_history_item, parent, false)
        return MedicationHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: MedicationHistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MedicationHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding by lazy { TwoTextBinding.bind(itemView) }

        fun bind(medicine: Medication) {
            binding.second.text = medicine.getFullName()
            // When archived is null, the first view is not written, so it keeps whatever text the
            // recycled holder last showed.
            medicine.archived?.let {
                binding.first.text = getString(itemView, R.string.archived_on_format)
                    .format(WeekDates().formatDate(it, "MMM d, yyyy"))
            }
        }
    }
}
