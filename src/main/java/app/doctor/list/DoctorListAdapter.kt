/*
 * Shows doctors in a RecyclerView, with one form-detail row for each doctor holding the name, the
 * profile display name and a circular icon loaded by Glide. onCreateViewHolder inflates the row.
 * onBindViewHolder takes the item from BaseListAdapter's getItem and passes it to the holder, and
 * row taps go to the adapter's listener.
 */
package app.doctor.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.form.FormDetailBinding
import app.selterio.LayoutResources
import app.selterio.SelterioConstants
import app.ui.list.BaseListAdapter
import com.bumptech.glide.Glide
import com.calnovex.core.models.Doctor

class DoctorListAdapter : BaseListAdapter<Doctor, DoctorListAdapter.DoctorViewHolder>() {

    inner class DoctorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is bound once per inflated view, so a recycled holder reuses this binding for
         * each doctor it shows.
         */
        val binding = FormDetailBinding.bind(itemView)

        fun bindDoctor(doctor: Doctor, position: Int) {
            binding.labelText.text = doctor.name
            binding.valueText.text = doctor.profileDisplayName
            // With no image the icon is cleared, so a recycled row does not keep the previous
            // doctor's icon.
            doctor.image?.let {
                Glide.with(binding.iconView)
                    .load(it)
                    .placeholder(SelterioConstants.placeholder)
                    .circleCrop()
                    .into(binding.iconView)
            } ?: Glide.with(binding.iconView).clear(binding.iconView)

            // The click reports the doctor and position captured at bind time. The listener is
            // null-checked, so a tap with no listener set does nothing.
            binding.root.setOnClickListener {
                listener?.onItemClick(doctor, position, it)
            }
        }
    }

    override fun onBindViewHolder(holder: DoctorViewHolder, position: Int) {
        holder.bindDoctor(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoctorViewHolder {
        return DoctorViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(LayoutResources.formDetail, parent, false)
        )
    }
}
