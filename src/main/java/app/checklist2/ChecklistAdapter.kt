/*
 * Binds a list of MergedChecklist entries to checklist rows. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder passes each item and its position to ChecklistViewHolder.bind. bind
 * fills the title, status and due date in one of two forms, depending on whether all tasks are
 * completed. It also shows or hides a doctor section loaded through Glide and sends row clicks to
 * the listener. Holders are recycled, so each branch in bind sets every view it touches, and no
 * state from an earlier item stays on screen.
 */
package app.checklist2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.checklist.databinding.ChecklistItemBinding
import app.checklist.state.ChecklistColors
import app.checklist.state.ChecklistDrawables
import app.checklist.state.ChecklistLayouts
import app.checklist.state.ChecklistStrings
import app.checklist.state.MenuIds
import app.res.ids.ViewUtils
import text.HtmlText
import app.ui.list.BaseListAdapter
import calendar.WeekDates
import com.bumptech.glide.Glide
import com.calnovex.models.checklist.MergedChecklist

internal class ChecklistAdapter :
        BaseListAdapter<MergedChecklist, ChecklistAdapter.ChecklistViewHolder>() {
    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int): Unit =
            holder.bind(getItem(position), position)

    /**
     * Inflates with attachToRoot false, so the parent supplies layout params while RecyclerView
     * adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder = ChecklistViewHolder(
            LayoutInflater.from(parent.context)
                    .inflate(ChecklistLayouts.checklistItem, parent, false)
    )

    internal inner class ChecklistViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        private val binding = ChecklistItemBinding.bind(itemView)
        // Created on first use and kept for the holder's lifetime, so one WeekDates serves every
        // item this holder binds.
        private val formatter by lazy {
            WeekDates()
        }
        fun bind(item: MergedChecklist, position: Int) {
            // A null or empty title becomes an empty string, which clears any text left from a
            // recycled item.
            binding.title.text = if (item.title.isNullOrEmpty()) "" else item.title
            // The pending branch below replaces this plain date with the formatted due-date
            // string, and the completed branch hides its group.
            binding.dueDate.text = formatter.formatDateAdaptive(item.time)
            if (item.isAllTasksCompleted) {
                // The plural form is picked by the number of tasks, with a null task list counted
                // as 0. The string then receives that count and the formatted date, so 3 tasks
                // gives the plural form filled with 3 and the date.
                binding.status.text =
                        String.format(
                                itemView.resources.getQuantityText(
                                        MenuIds.menuOneId,
                                        item.item?.size ?: 0
                                ).toString(),
                                item.item?.size ?: 0,
                                formatter.formatDateAdaptive(item.time)
                        )
                binding.status.setTextColor(ContextCompat.getColor(itemView.context, ChecklistColors.completed))
                ViewUtils.setVisible(binding.dueDateGroup, false)
            } else {
                // The completed-task count both selects the plural form and is the only format
                // argument.
                val count = item.countCompletedTasks
                binding.status.text =
                        String.format(
                                itemView.resources.getQuantityText(
                                        MenuIds.menuFourId,
                                        count
                                ).toString(), count
                        )
                binding.status.setTextColor(ContextCompat.getColor(itemView.context, ChecklistColors.pending))
                ViewUtils.setVisible(binding.dueDateGroup, true)
                // The due-date resource is formatted with the date and then parsed as HTML, so
                // markup in the resource is rendered.
                binding.dueDate.text = HtmlText.fromHtml(
                        String.format(
                                ViewUtils.getString(
                                        itemView,
                                        ChecklistStrings.dueDate
                                ), formatter.formatDateAdaptive(item.time)
                        )
                )
            }
            if (item.doctor != null) {
                ViewUtils.setVisible(binding.doctorGroup, true)
                // The same avatar is the placeholder while loading and the fallback on failure,
                // and circleCrop trims the image to a circle.
                Glide.with(binding.doctorImage)
                        .load(item.doctor!!.image)
                        .placeholder(ChecklistDrawables.doctorAvatar)
                        .error(ChecklistDrawables.doctorAvatar)
                        .circleCrop()
                        .into(binding.doctorImage)
                binding.providerName.text = item.doctor!!.name
                // Hidden only when profileDisplayName and specialization are both null or empty.
                ViewUtils.setVisible(
                        binding.providerProfileNameTv,
                        !(item.doctor!!.profileDisplayName.isNullOrEmpty() && item.doctor!!.specialization.isNullOrEmpty())
                )
                // Falls back to specialization only when profileDisplayName is null.
                binding.providerProfileNameTv.text =
                        item.doctor!!.profileDisplayName ?: item.doctor!!.specialization
            } else {
                ViewUtils.setVisible(binding.doctorGroup, false)
            }

            // Set again on each bind, so a click reports the item and position from this bind, not
            // from an earlier item.
            itemView.setOnClickListener {
                onItemClick(item, position, it)
            }


        }

        // Nothing happens when listener is null.
        private fun onItemClick(item: MergedChecklist, position: Int, it: View) {
            listener?.onItemClick(item, position, it)
        }
    }
}
