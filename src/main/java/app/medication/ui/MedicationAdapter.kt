/*
 * Renders medication entries as list rows. Each row shows the full name, then either one inflated
 * row per schedule entry or a single as-needed label, and an optional underlined notes link.
 * Schedule rows are sorted by the key's ordinal. Only the last schedule row gets a strip of
 * weekday letters, coloured by whether the medication's day set contains that weekday. A button on
 * each row opens a popup menu, and its edit and delete choices go to actionListener with the
 * medication last bound to that holder.
 */
package app.medication.ui

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.ViewUtils.getString
import app.res.ids.setVisible
import app.ui.binding7.ButtonCountersBinding
import app.ui.binding7.ConstraintGuidelineBinding
import app.ui.list.BaseListAdapter
import com.calnovex.core.dialog.SimpleInfoDialog
import com.calnovex.core.models.Weekday
import com.calnovex.patient.models.medication.Medication
import medication.R

class MedicationAdapter : BaseListAdapter<Medication, MedicationAdapter.PrescriptionViewHolder>() {

    /**
     * Set by the host screen. When it is null, menu choices still return true from onMenuItemClick
     * and so are consumed with no effect.
     */
    var actionListener: OnMedicationActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.prescription_item, parent, false)
        return PrescriptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PrescriptionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Both callbacks receive the Medication stored by the holder's most recent bind, not the item
     * at the time the menu opened.
     */
    interface OnMedicationActionListener {
        fun onEdit(medication: Medication)
        fun onDelete(medication: Medication)
    }

    inner class PrescriptionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), PopupMenu.OnMenuItemClickListener {

        /**
         * Written by bind and read by onMenuItemClick, so bind must run before any menu choice is
         * handled.
         */
        private lateinit var prescriptionCompliance: Medication
        private val binding by lazy { ButtonCountersBinding.bind(itemView) }
        private val inflater by lazy { LayoutInflater.from(itemView.context) }

        /**
         * The click listener is set once per holder rather than per bind, so rebinding never
         * stacks listeners.
         */
        init {
            binding.button.setOnClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(view: View) {
            showPopupMenu(view)
        }

        /**
         * Only reached from the notes subtitle, which bind wires up only when notes is non-empty,
         * so notes!! holds. A blank dose becomes an empty string before formatting. The item
         * view's context must be an AppCompatActivity to reach its fragment manager.
         */
        private fun showNotesDialog(prescription: Medication, viewHolder: PrescriptionViewHolder, view: View) {
            val info = prescription.dose
            SimpleInfoDialog
                .newInstance(
                    prescription.notes!!, getString(viewHolder.itemView, R.string.medication_dialog_message)
                        .format(prescription.name, if (info.isNullOrBlank()) "" else info)
                )
                .show(((viewHolder.itemView as LinearLayout).context as AppCompatActivity).supportFragmentManager, "")
        }

        /**
         * The edit item's title is rebuilt from an HTML string resource so its markup, including
         * CSS colours, renders styled.
         */
        private fun showPopupMenu(view: View?) {
            val popupMenu = PopupMenu(view?.context, view)
            popupMenu.menuInflater.inflate(R.menu.prescription_menu, popupMenu.menu)
            popupMenu.menu.findItem(R.id.action_edit)
                .title = view?.context?.getString(R.string.menu_edit_title)?.let {
                HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
            }
            popupMenu.setOnMenuItemClickListener(this@PrescriptionViewHolder)
            popupMenu.show()
        }

        fun bind(item: Medication) {
            prescriptionCompliance = item
            binding.count.text = item.getFullName()

            // The layout must keep at least two fixed children. For example, with 5 children
            // removeViews(1, 3) leaves only the first and last, and a fresh 2-child layout removes
            // nothing.
            val linearLayout = itemView as LinearLayout
            // Drop rows added by a previous bind, keeping the first and the last child
            linearLayout.removeViews(1, linearLayout.childCount - 2)

            // A null isAsNeeded is treated as scheduled.
            if (item.isAsNeeded != true) {
                // A null schedule gives an empty map and so no rows. For example, keys with
                // ordinals 2 and 0 are shown as 0 then 2.
                val sortedEntries = (item.schedule?.toMutableMap() ?: LinkedHashMap()).entries
                    .sortedWith { o1, o2 -> compareValues(o1.key.ordinal, o2.key.ordinal) }
                sortedEntries.forEachIndexed { index, it ->
                    val title = it.key.time.replaceFirstChar(Char::titlecase)
                    val value = it.value

                    // The row is inflated unattached and inserted at index + 1, so sorted rows sit
                    // between the first and last fixed children.
                    val rowBinding = ConstraintGuidelineBinding.inflate(inflater, itemView as ViewGroup, false)
                    rowBinding.subtitle.text = title
                    rowBinding.title.text = value.toString()

                    if (index == sortedEntries.size - 1) {
                        rowBinding.container.setVisible(true)
                        // The indicator size is used as equal padding on all four sides of each
                        // day letter.
                        val size = linearLayout.resources.getDimension(R.dimen.day_indicator_size).toInt()
                        Weekday.values().forEach { weekday ->
                            val dayLabel = AppCompatTextView(linearLayout.context)
                            dayLabel.text = weekday.name[0].toString()
                            // getDimension returns pixels, hence COMPLEX_UNIT_PX.
                            dayLabel.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                linearLayout.resources.getDimension(R.dimen.day_label_size)
                            )
                            dayLabel.setPadding(size, size, size, size)
                            // A null day set leaves every letter in the unselected colour.
                            val color =
                                if (item.day?.contains(weekday) == true) R.color.selected_day else R.color.unselected_day
                            dayLabel.setTextColor(ContextCompat.getColor(linearLayout.context, color))
                            rowBinding.container.addView(dayLabel)
                        }
                    }
                    linearLayout.addView(rowBinding.root, index + 1)
                }
            } else {
                // An as-needed item gets a single label at index 1 and no schedule rows.
                val dayLabel = AppCompatTextView(linearLayout.context)
                dayLabel.text = getString(itemView, R.string.as_needed)
                linearLayout.addView(dayLabel, 1)
            }

            if (item.notes.isNullOrEmpty()) {
                binding.subtitle.setVisible(false)
            } else {
                binding.subtitle.setVisible(true)
                // The listener is reassigned on every bind so it captures the current item.
                binding.subtitle.setOnClickListener { showNotesDialog(item, this, it) }
                val notesClickHint = getString(itemView, R.string.view_notes)
                val content = SpannableString(notesClickHint)
                // The underline covers the whole hint, from 0 to its length.
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                binding.subtitle.text = content
            }
        }

        override fun onMenuItemClick(item: MenuItem?): Boolean {
            when (item?.itemId) {
                R.id.action_edit -> {
                    actionListener?.onEdit(prescriptionCompliance)
                }

                R.id.action_delete -> {
                    actionListener?.onDelete(prescriptionCompliance)
                }
            }
            // True is returned for every id, including unmatched ones, so the click always counts
            // as handled.
            return true
        }
    }
}
