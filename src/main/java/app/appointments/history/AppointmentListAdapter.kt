/*
 * Binds past appointments into a RecyclerView list. Each row is inflated from the history item
 * layout, and its view holder fills a formatted date title and an optional doctor subtitle. A
 * click on a row is passed to the base adapter's listener with the item, its position and the
 * clicked view.
 */
package app.appointments.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.setVisible
import app.resources2.HistoryLayoutIds
import app.screens.binding.TextImageBinding
import app.ui.list.BaseListAdapter
import calendar.WeekDates
import com.calnovex.patient.models.appointment.Appointment

class AppointmentListAdapter(private val dateUtils: WeekDates) :
    BaseListAdapter<Appointment, AppointmentListAdapter.AppointmentViewHolder>() {

    override fun onBindViewHolder(holder: AppointmentViewHolder, position: Int) {
        holder.bind(items[position])
        // The handler keeps the position given at bind time and reads the item from items only
        // when the row is clicked; with no listener set, clicks do nothing.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(items[position], position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppointmentViewHolder(
        LayoutInflater.from(parent.context).inflate(HistoryLayoutIds.appointmentHistoryItem, parent, false)
    )

    inner class AppointmentViewHolder(private val rootView: View) :
        RecyclerView.ViewHolder(rootView) {

        // Lazy, so the binding lookup runs once per holder, on its first bind.
        private val binding by lazy { TextImageBinding.bind(rootView) }

        fun bind(appointment: Appointment) {
            binding.titleView.text = dateUtils.formatDateAdaptive(appointment.time)
            val doctorName = appointment.doctor?.name
            // The dot is hidden and the subtitle cleared when the name is null or blank; otherwise
            // the subtitle shows the name.
            if (doctorName.isNullOrBlank()) {
                binding.dotImageView.setVisible(false)
                binding.subtitleView.text = ""
            } else {
                binding.dotImageView.setVisible(true)
                binding.subtitleView.text = doctorName
            }
        }

    }
}
