/*
 * Shows one week of medication adherence: a date-range title, then one text row per medication
 * with an optional compliance icon. Rows are inflated into the item's LinearLayout and tracked, so
 * a rebind removes the previous rows before adding new ones. Without that, a recycled holder would
 * pile up rows. Lazy properties read context and resources once, on first use.
 */
package medication.history

import app.adherence.AdherenceData
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calnovex.patient.models.medication.MedicationComplianceLevel
import app.ui.binding7.TitleBinding
import medication.R

class MedicationAdherenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val inflater: LayoutInflater by lazy { LayoutInflater.from(itemView.context) }

    /**
     * The dimension in pixels, truncated to an int for the drawable bounds.
     */
    private val iconSize: Int by lazy {
        itemView.resources.getDimension(R.dimen.icon_size).toInt()
    }

    private val binding: TitleBinding by lazy { TitleBinding.bind(itemView) }

    /**
     * Only views added by bind are tracked, so the layout's own title stays.
     */
    private val medicationRows = mutableListOf<View>()

    /**
     * NONE and UNLOGGED return null, so their rows get no icon.
     */
    private fun iconForStatus(status: MedicationComplianceLevel): Int? = when (status) {
        MedicationComplianceLevel.ALWAYS -> R.drawable.ic_compliance_full
        MedicationComplianceLevel.MISSED_A_FEW -> R.drawable.ic_compliance_partial
        MedicationComplianceLevel.NEVER -> R.drawable.ic_compliance_none
        MedicationComplianceLevel.NONE, MedicationComplianceLevel.UNLOGGED -> null
    }

    fun bind(adherence: AdherenceData) {
        // The string is formatted with the start date first and the end date second.
        val title = itemView.context.getString(R.string.s_s).format(
            adherence.startDate,
            adherence.endDate
        )

        binding.label.text = title
        // Removing only the tracked rows leaves the other children of the layout in place.
        medicationRows.forEach { (itemView as LinearLayout).removeView(it) }
        medicationRows.clear()
        // Each row is inflated against the parent for its layout params but not attached, so it
        // can be added and recorded by hand.
        adherence.medicineCompliance.forEach { (medication, compliance) ->
            val view = inflater.inflate(
                R.layout.item_medication_name, itemView as LinearLayout, false
            ) as TextView
            view.text = medication.getFullName()

            iconForStatus(compliance.status)?.let { icon ->
                val imgView = ContextCompat.getDrawable(itemView.context, icon)

                // setCompoundDrawables draws with the drawable's own bounds, so without this the
                // icon would not show at the set size.
                imgView?.setBounds(0, 0, iconSize, iconSize)
                view.setCompoundDrawables(imgView, null, null, null)
            }

            (itemView as LinearLayout).addView(view)
            medicationRows.add(view)
        }
    }
}
