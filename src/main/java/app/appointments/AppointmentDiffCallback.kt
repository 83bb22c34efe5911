package app.appointments

import androidx.recyclerview.widget.DiffUtil

import com.calnovex.patient.models.appointment.Appointment

class AppointmentDiffCallback(
    private val oldList: List<Appointment>,
    private val newList: List<Appointment>
): DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Items match by id alone.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    /**
     * Contents compare the whole appointment, so an appointment whose other fields change under
     * the same id is redrawn by the diff.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
