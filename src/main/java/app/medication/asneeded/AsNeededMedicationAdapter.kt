/*
 * Lists MedicationCompliance rows, each drawn as an AdherenceView inside a card or a plain framed
 * background. The adapter keeps save-button states per medication id and picked dates per row
 * position, which survive rebinding. Saves from a row go to callback. updateCompliance swaps in an
 * item, records SUCCESS or ERROR for it and rebinds everything. Each bind restores the button
 * state and date, then rebuilds the counters for that date.
 */
package app.medication.asneeded

import app.ui.list.BaseListAdapter
import adherence.R
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnovex.core.view.DateTimePicker
import com.calnovex.core.view.SaveButton
import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.MedicationCompliance
import com.google.android.material.card.MaterialCardView
import java.util.Date

class AsNeededMedicationAdapter(
    private val useCardLayout: Boolean = false
) : BaseListAdapter<MedicationCompliance, AsNeededMedicationAdapter.ViewHolder>() {
    /**
     * Keyed by medication id. An id without an entry binds as DISABLED.
     */
    private val saveStates = hashMapOf<String, SaveButton.ButtonState>()
    var callback: MedicationTracker? = null
    /**
     * Keyed by adapter position rather than by medication, and entries are kept until overwritten.
     */
    private val selectedDates = mutableMapOf<Int, Long>()

    /**
     * The margin value is also used as the card's elevation.
     */
    private fun createCardView(context: Context, cardMargin: Int, cardPadding: Int): MaterialCardView {
        return MaterialCardView(context).apply {
            elevation = cardMargin.toFloat()
            radius = 5.0f
            setContentPadding(cardPadding,cardPadding,cardPadding,cardPadding)

            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(cardMargin, cardMargin, cardMargin, cardMargin)
            }
        }
    }

    fun updateCompliance(medicationCompliance: MedicationCompliance, saved: Boolean = true) {
        // The item passed in must equal one already in the list, because its index is used
        // directly.
        val oldIndex = items.indexOf(medicationCompliance)
        items[oldIndex] = medicationCompliance
        // Marks this medication's save as finished so the next bind shows SUCCESS, or ERROR for a
        // failed save; refresh then rebinds the rows.
        medicationCompliance.medication.id?.run {
            saveStates[this] = if (saved) SaveButton.ButtonState.SUCCESS else SaveButton.ButtonState.ERROR
        }
        // Rebinds every row, so each one rereads saveStates and selectedDates.
        notifyDataSetChanged()
    }

    /**
     * Acts as both the save listener and the date listener for its own AdherenceView.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), MedicationTracker,
        DateTimePicker.OnTimeUpdatedListener2 {

        /**
         * Found by the id that onCreateViewHolder assigns.
         */
        private val adherenceView: AdherenceView by lazy {
            itemView.findViewById(R.id.adherence_view)
        }

        private var compliance: MedicationCompliance? = null

        override fun onAdherenceSaved(
            adherenceMap: Map<Medication.TimeOfDay, Int>,
            medication: Medication,
            time: Long
        ) {
            // With no callback set, the save is dropped.
            callback?.onAdherenceSaved(adherenceMap, medication, time)
        }

        override fun onTimeUpdated(time: Long) {
            // Stores the date before reloading, so later binds of this position reuse it.
            selectedDates[adapterPosition] = time
            updateAdherenceMap()
        }

        private fun updateAdherenceMap() {
            // Skipped when there is no compliance or the medication has no id. Only
            // AsNeededCompliance entries are passed, together with the picker's current date.
            compliance?.takeIf {
                it.medication.id != null
            }?.run {
                val adherenceView = this@ViewHolder.adherenceView
                val medication = this.medication
                medication.getAsNeededAdherenceForTheDay(adherenceView.getDate(), this.compliance?.filterIsInstance<AsNeededCompliance>())
            }?.run {
                // Runs only if the lookup produced a value; otherwise the counters stay as they
                // were.
                adherenceView.setAdherenceMap(this)
            }
        }

        fun bind(medicine: MedicationCompliance) {
            // Order matters: the date must be set before updateAdherenceMap, because that reads
            // the date back from the view.
            compliance = medicine
            adherenceView.run {
                setMedicine(medicine.medication)
                onSaveAdherenceClickClickListener = this@ViewHolder
                onDateChangedListner = this@ViewHolder
                val adapterPosition = this@ViewHolder.adapterPosition
                medicine.medication.id?.run {
                    saveStates[this]
                }?.let {
                    // Used when neither the medication id nor a saved state is present.
                    setAdherenceState(it)
                } ?: setAdherenceState(SaveButton.ButtonState.DISABLED)
                // A position with no picked date falls back to the current time.
                setDate(selectedDates[adapterPosition] ?: Date().time)
                updateAdherenceMap()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val cardMargin = context.resources.getDimension(R.dimen.card_margin).toInt()
        val cardPadding = context.resources.getDimension(R.dimen.card_padding).toInt()

        val adherenceView = AdherenceView(context).apply {
            // This id is what ViewHolder's findViewById relies on.
            id = R.id.adherence_view
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            minimumWidth = context.resources.getDimension(R.dimen.min_width).toInt()
        }

        // Card mode relies on the card's own margins and padding, while frame mode draws a
        // background and sets only top and bottom margins.
        val view = if (useCardLayout) {
            // Create a card layout
            createCardView(context, cardMargin, cardPadding).apply {
                addView(adherenceView)
            }
        } else {
            // Create a frame layout instead
            FrameLayout(context).apply {
                setBackgroundResource(R.drawable.card_background)
                addView(adherenceView)
                setPadding(cardPadding, cardPadding, cardPadding, cardPadding)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = cardMargin
                    bottomMargin = cardMargin
                }
            }
        }

        return ViewHolder(view)
    }

}
