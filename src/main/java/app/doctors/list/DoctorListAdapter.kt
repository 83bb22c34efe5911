/*
 * Shows doctors in a RecyclerView, with status rows for loading and failure. The DoctorState of
 * each DoctorAdapterItem chooses between two view types: a doctor card for existing, added and
 * confirmed doctors, and a progress or error row for loading and error states. replaceDoctor and
 * addDoctor change the inherited items list directly and report the exact affected position to the
 * adapter. The inner holders then read each item's type and error to set text, colours and
 * visibility.
 */
package app.doctors.list

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.R
import app.res.ids.getStringRes as getString
import app.res.ids.resolveColor
import app.res.ids.setVisible
import app.ui.binding9.ConstraintPanelBinding
import app.ui.binding9.ProgressPanelBinding
import app.ui.list.BaseListAdapter
import com.bumptech.glide.Glide
import com.calnovex.patient.profile.doctor.DoctorState
import html.fromHtml

class DoctorListAdapter :
    BaseListAdapter<DoctorAdapterItem, RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and checked again in onCreateViewHolder.
     */
    private val doctorViewType = 1
    private val statusViewType = 2

    /**
     * Matches on doctor?.provider, so two null providers count as equal. For example, an item with
     * a null doctor replaces the first row whose doctor or provider is null, such as a loading
     * row. Returns the replaced index, or -1 when there is no match and the list is unchanged.
     */
    fun replaceDoctor(adapterItem: DoctorAdapterItem): Int {
        var index = items.indexOfFirst { it.doctor?.provider == adapterItem.doctor?.provider }
        if (index != -1) {
            items[index] = adapterItem
            notifyItemChanged(index)
        }
        return index
    }

    // A trailing placeholder (loading or error) is replaced by the new item.
    fun addDoctor(adapterItem: DoctorAdapterItem) {
        // A trailing loading or error row is taken as a placeholder and is swapped in place,
        // so the list length stays the same.
        val lastItem = items.lastOrNull()
        if (lastItem != null && (lastItem.type == DoctorState.LOADING_DOCTOR || lastItem.type == DoctorState.ERROR_DOCTOR)){
            val index = items.lastIndex
            items.removeAt(index)
            items.add(adapterItem)
            // The item at this position may now need a different view type. A change notification
            // makes RecyclerView ask for the type again and bind a holder that fits.
            notifyItemChanged(index)
        }else {
            items.add(adapterItem)
            notifyItemInserted(items.lastIndex)
        }
    }

    /**
     * The when is an expression with no else branch, so a new DoctorState constant will not
     * compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            DoctorState.EXISTING_DOCTOR -> doctorViewType
            DoctorState.ADDED_DOCTOR -> doctorViewType
            DoctorState.CONFIRMED_DOCTOR -> doctorViewType
            DoctorState.LOADING_DOCTOR -> statusViewType
            DoctorState.ERROR_DOCTOR -> statusViewType
        }
    }

    /**
     * Holders are dispatched by class, and any other holder type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DoctorViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is StatusViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any viewType other than doctorViewType gets the progress layout and a StatusViewHolder.
        return if (viewType == doctorViewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.doctor_item_view, parent, false)
            DoctorViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_progress_item_view, parent, false)
            StatusViewHolder(view)
        }

    }

    inner class DoctorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ConstraintPanelBinding.bind(itemView)

        fun bind(item: DoctorAdapterItem) {
            // Every view update is inside this block, so an item with a null doctor leaves the
            // row's views as they are.
            item.doctor?.let { doctor ->
                binding.titleText.text = doctor.name
                binding.subtitleText.text = doctor.specialization
                val image = doctor.image
                // With no image, the icon is cleared so a recycled doctor's picture is not shown.
                if (image != null) {
                    Glide
                        .with(binding.iconImage)
                        .load(image)
                        .centerCrop()
                        .into(binding.iconImage)
                } else {
                    Glide.with(binding.iconImage).clear(binding.iconImage)
                    binding.iconImage.setImageResource(R.drawable.ic_doctor_placeholder)
                }
                // The footer shows for added or confirmed doctors, and for an existing doctor only
                // when it carries an error.
                setVisible(binding.footerText, item.type == DoctorState.ADDED_DOCTOR || item.type == DoctorState.CONFIRMED_DOCTOR || (item.type == DoctorState.EXISTING_DOCTOR && item.error != null))
                // The colour is reset to primary on each bind because the error branch below
                // switches it to the error colour. Without this reset, a recycled holder would
                // keep the red footer.
                binding.footerText.setTextColor(itemView.resolveColor(R.attr.colorPrimary))
                // The else branch gives an empty string only to rows whose footer the line above
                // has already hidden.
                binding.footerText.text = when {
                    item.type == DoctorState.ADDED_DOCTOR -> binding.root.getString(R.string.doctor_added_successfully)

                    item.type == DoctorState.CONFIRMED_DOCTOR -> binding.root.getString(R.string.doctor_connection_confirmed)

                    item.type == DoctorState.EXISTING_DOCTOR && item.error != null -> {
                        binding.footerText.setTextColor(itemView.resolveColor(R.attr.colorError))
                        // The failure string resource holds markup, which is parsed into styled
                        // text before display.
                        binding.root.getString(R.string.doctor_initial_connection_failure).fromHtml()
                    }

                    else -> ""
                }
            }
        }
    }

    inner class StatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ProgressPanelBinding.bind(itemView)

        /**
         * Only the two status types reach this holder, given getItemViewType, so the else branch
         * is never expected to do work.
         */
        fun bind(item: DoctorAdapterItem) {
            when (item.type) {
                DoctorState.LOADING_DOCTOR -> {
                    setVisible(binding.progressBar, true)
                    binding.percentText.setText(R.string.loading_add_doctor)
                    binding.percentText.setTextColor(itemView.resolveColor(R.attr.colorOnBackground))
                    binding.messageText.backgroundTintList =
                        ColorStateList.valueOf(itemView.resolveColor(R.attr.colorSurface))
                }

                DoctorState.ERROR_DOCTOR -> {
                    setVisible(binding.progressBar, false)
                    // With no error attached, the label is emptied rather than keeping earlier
                    // text.
                    binding.percentText.text = item.error?.let { itemView.getString(it.stringRes) } ?: ""
                    binding.percentText.setTextColor(itemView.resolveColor(R.attr.colorError))
                    binding.messageText.setTextColor(itemView.resolveColor(R.attr.colorError))
                    // The message badge shows "!" on an error-container tint in place of loading
                    // content.
                    binding.messageText.text = "!"
                    binding.messageText.backgroundTintList =
                        ColorStateList.valueOf(itemView.resolveColor(R.attr.colorErrorContainer))
                }

                else -> Unit
            }
        }
    }

}
