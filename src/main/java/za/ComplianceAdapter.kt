package za

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.list.BaseListAdapter
import com.calnovex.patient.R
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.MedicationComplianceLevel
import com.calnovex.patient.views.ScheduledMedicationView

/**
 * The week's scheduled medications, a row each with always / sometimes / never; a choice goes to
 * the compliance listener. The first item, which ScheduledMedicationView puts ahead of the
 * medications, is drawn as the titles of those three columns.
 */
class ComplianceAdapter : BaseListAdapter<Medication, RecyclerView.ViewHolder>() {
    /**
     * Null means choices are made but reported to no one.
     */
    private var complianceListener: ScheduledMedicationView.ComplianceListener? = null

    fun setComplianceListener(listener: ScheduledMedicationView.ComplianceListener?) {
        complianceListener = listener
    }

    /** The adapter position of the medication with this id, or NO_POSITION. */
    fun positionOf(medicationId: String) = itemList.indexOfFirst { it.id == medicationId }

    /**
     * Position 0 is always the header item; every later position is a medication row.
     */
    override fun getItemViewType(position: Int) = if (position == 0) HEADER else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == HEADER) R.layout.compliance_header else R.layout.compliance_row
        // The holder keeps no fields, so each bind looks its views up again.
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header row has no name or choices to bind.
        if (position == 0) return
        val medication = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.complianceName).text = medication.getFullName()
        val choices = holder.itemView.findViewById<RadioGroup>(R.id.complianceChoices)
        // A recycled row starts unchecked; the view checks the saved choices again.
        choices.setOnCheckedChangeListener(null)
        // clearCheck reports -1, which the else branch below ignores, so clearing never reports a
        // choice.
        choices.clearCheck()
        // A new listener is set on every bind so that a choice reports the medication bound now,
        // not the one this recycled row held before.
        choices.setOnCheckedChangeListener { _, checkedId ->
            val status = when (checkedId) {
                ViewIds.always -> MedicationComplianceLevel.ALWAYS
                ViewIds.missedAFew -> MedicationComplianceLevel.MISSED_A_FEW
                ViewIds.never -> MedicationComplianceLevel.NEVER
                else -> return@setOnCheckedChangeListener
            }
            // With no listener set, the choice stays checked on screen but is reported to no one.
            complianceListener?.onComplianceChanged(status, medication)
        }
    }

    private companion object {
        /**
         * The values only need to differ; getItemViewType and onCreateViewHolder compare them.
         */
        const val HEADER = 0
        const val ROW = 1
    }
}
