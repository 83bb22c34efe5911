/*
 * Renders one day of as-needed medication history as a RecyclerView row. bindHistory sets the date
 * title, clears the container, then inflates one form per medicine and fills its dose rows. Rows
 * are found by view tags and packed from 1 upward in the fixed order morning, afternoon, evening,
 * night. Only times present in records take a row.
 */
package medication.schedule

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adherence.AsNeededHistory
import app.res.ids.ViewUtils
import app.ui.binding7.ConstraintFormBinding
import app.ui.binding7.ContainerTitleBinding
import com.calnovex.patient.models.medication.Medication
import medication.R

class ScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val layoutInflater by lazy { LayoutInflater.from(itemView.context) }
    val binding by lazy { ContainerTitleBinding.bind(view) }

    /**
     * For index 2 the label tag is "2" and the count tag is "2.5", because an Int plus a Double
     * formats as a decimal.
     */
    private fun bindDoseRow(view: View, index: Int, label: String, dose: Int) {
        view.findViewWithTag<TextView>("$index").apply {
            text = label
            ViewUtils.setVisible(this, true)
        }
        // the count view of a row is tagged with the row index plus 0.5
        view.findViewWithTag<TextView>("${index + 0.5}").apply {
            text = "$dose"
            ViewUtils.setVisible(this, true)
        }
    }

    fun bindHistory(itemValue: AsNeededHistory) {
        binding.title.text = itemValue.date
        // Clearing is needed because a holder is reused, so forms from a previously bound day
        // would otherwise pile up.
        binding.container.removeAllViews()
        itemValue.list.forEach {
            val containerView = ConstraintFormBinding.inflate(layoutInflater, binding.container, false)
            containerView.title.text = it.medicineName
            val map = it.records
            // Example: records with only Morning and Night fill rows 1 and 2.
            var index = 1
            if (map?.containsKey(Medication.TimeOfDay.Morning) == true) {
                bindDoseRow(containerView.root, index, ViewUtils.getString(containerView.root, R.string.morning), map[Medication.TimeOfDay.Morning]!!)
                index += 1
            }
            if (map?.containsKey(Medication.TimeOfDay.Afternoon) == true) {
                bindDoseRow(containerView.root, index, ViewUtils.getString(containerView.root, R.string.afternoon), map[Medication.TimeOfDay.Afternoon]!!)
                index += 1
            }
            if (map?.containsKey(Medication.TimeOfDay.Evening) == true) {
                bindDoseRow(containerView.root, index, ViewUtils.getString(containerView.root, R.string.evening), map[Medication.TimeOfDay.Evening]!!)
                index += 1
            }
            if (map?.containsKey(Medication.TimeOfDay.Night) == true) {
                bindDoseRow(containerView.root, index, ViewUtils.getString(containerView.root, R.string.night), map[Medication.TimeOfDay.Night]!!)
            }
            binding.container.addView(containerView.root)
        }
    }
}
