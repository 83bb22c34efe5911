/*
 * Shows sleep detail slots as a selectable list, one text row per slot, drawn selected and
 * semibold when checked. Tapping a row flips that item's isChecked, reports the full checked list
 * to slotsChangedListener and redraws only that row. markSelected sets every item's checked flag
 * from a list of existing slots at once and redraws all rows without calling the listener.
 */
package sleep

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextOnlyBinding
import calendar.WeekDates
import com.calnovex.patient.models.vitals.SleepDetailSlot
import app.res.ids.ViewUtils
import app.ui.list.BaseListAdapter
import app.res.LayoutIds
import app.res.MiscIds

class SleepSlotAdapter(val dateUtils: WeekDates) :
    BaseListAdapter<SleepSlotAdapterItem, SleepSlotAdapter.SlotViewHolder>() {
    inner class SlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = TextOnlyBinding.bind(itemView)

        /**
         * index is the adapter position at bind time; the click handler uses it to find which item
         * to toggle.
         */
        fun bind(slotAdapterItem: SleepSlotAdapterItem, index: Int) {
            binding.timeSlotTv.text = slotAdapterItem.formatTime(dateUtils)
            binding.root.isSelected = slotAdapterItem.isChecked
            ViewUtils.setTextAppearance(
                binding.timeSlotTv,
                if (slotAdapterItem.isChecked)
                    MiscIds.Text_12sp_600_semibold
                else
                    MiscIds.Text_12sp_400_regular
            )
            binding.root.setOnClickListener {
                items[index].isChecked = !items[index].isChecked
                slotsChangedListener?.onSlotsChanged(selectedSlots)
                notifyItemChanged(index)
            }
        }
    }

    var slotsChangedListener: SlotsChangedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.text_only, parent, false)
        return SlotViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) =
        holder.bind(getItem(position), position)

    /**
     * Checked slots in list order, rebuilt on each read.
     */
    val selectedSlots get() = items.filter { it.isChecked }.map { it.sleepSlot }

    /**
     * Items whose slot equals one in existingSlots are checked and all others unchecked, so an
     * empty list clears the selection.
     */
    fun markSelected(existingSlots: List<SleepDetailSlot>) {
        items.forEach { it.isChecked = existingSlots.contains(it.sleepSlot) }
        notifyDataSetChanged()
    }

    interface SlotsChangedListener {
        fun onSlotsChanged(slots: List<SleepDetailSlot>)
    }
}
