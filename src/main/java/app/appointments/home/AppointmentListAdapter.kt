/*
 * Binds appointments to list rows. Each row shows the doctor's display name, a circle-cropped
 * doctor image with a placeholder for both loading and failure, and an HTML subtitle. The subtitle
 * is formatted from a string resource with the doctor's name and an adaptively formatted
 * appointment date. Row clicks are forwarded to the adapter's listener with the item, its position
 * and the clicked view.
 */
package app.appointments.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.ViewUtils
import app.resources2.DrawableRes
import app.resources2.HistoryLayoutIds
import app.resources2.StringIds
import app.screens.binding.ImageTextBinding
import app.ui.list.BaseListAdapter
import calendar.WeekDates
import com.bumptech.glide.Glide
import com.calnovex.patient.models.appointment.Appointment
import text.HtmlText

class AppointmentListAdapter(
    private val dateUtils: WeekDates
) : BaseListAdapter<Appointment, AppointmentListAdapter.AppointmentViewHolder>() {

    override fun onBindViewHolder(holder: AppointmentViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): AppointmentViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(HistoryLayoutIds.appointmentItem, parent, false)
        return AppointmentViewHolder(itemView)
    }

    inner class AppointmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ImageTextBinding.bind(itemView)

        fun bind(appointment: Appointment, position: Int) {
            // The position is captured at bind time. The listener is read from the adapter on each
            // click, so a listener set after binding is still reached.
            binding.root.setOnClickListener { view -> onItemClick(this@AppointmentListAdapter, appointment, position, view) }
            // Falls back to an empty string when the doctor or its display name is missing.
            binding.titleView.text = appointment.doctor?.profileDisplayName ?: ""
            Glide.with(binding.imageView).load(appointment.doctor?.image).circleCrop()
                .placeholder(DrawableRes.placeholder)
                .error(DrawableRes.placeholder)
                .into(binding.imageView)
            binding.titleTv.text = HtmlText.fromHtml(
                String.format(
                    ViewUtils.getString(binding.titleTv, StringIds.appointmentSubtitle),
                    appointment.doctor?.name,
                    dateUtils.formatDateAdaptive(appointment.time)
                )
            )
        }

        private fun onItemClick(
            adapter: AppointmentListAdapter,
            appointment: Appointment,
            position: Int,
            view: View
        ) {
            val listener = adapter.listener
            // Does nothing when no listener is set.
            listener?.onItemClick(appointment, position, view)
        }
    }
}
