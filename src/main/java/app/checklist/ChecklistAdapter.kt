/*
 * Renders each MergedChecklist as a card showing its title, adaptive date and optional doctor
 * name, then rebuilds a list of task rows inside tasksLayout with a divider between each pair of
 * rows. The LayoutInflater is cached when a holder is created and reused by bind and
 * createTaskView, so holders must be created before any bind runs, as RecyclerView normally does.
 * Each task row takes its status text, color and icon from the task state. A non-empty comment
 * becomes a tappable notes line that opens an info dialog through the host activity's fragment
 * manager.
 */
package app.checklist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.setFontRes as applyTextAppearance
import app.res.ids.getColorCompat as getColor
import app.res.ids.getStringRes as getString
import app.res.ids.visible as isVisible
import app.res.ids.setTextSizeRes as setTextSize
import app.ui.list.BaseListAdapter
import app.checklist.state.ChecklistColors
import app.checklist.state.ChecklistDrawables as ChecklistIcons
import app.checklist.state.ChecklistLayouts
import app.checklist.state.ChecklistStrings
import app.checklist.state.DialogIds
import app.checklist.state.ListIds
import calendar.WeekDates
import com.calnovex.core.dialog.SimpleInfoDialog
import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.MergedChecklist
import com.calnovex.models.checklist.TaskState
import databinding.ChecklistItemBinding
import app.checklist.binding.ChecklistTaskBinding
import text.HtmlText

internal class ChecklistAdapter : BaseListAdapter<MergedChecklist, ChecklistAdapter.ChecklistViewHolder>() {
    /**
     * Created on first use and shared by every holder to format item dates.
     */
    private val dateUtils by lazy { WeekDates() }
    /**
     * Reassigned on every onCreateViewHolder; reading it before the first holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inflater: LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistViewHolder {
        inflater = LayoutInflater.from(parent.context)
        return ChecklistViewHolder(
            LayoutInflater.from(parent.context).inflate(ChecklistLayouts.historyItem, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ChecklistViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class ChecklistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ChecklistItemBinding.bind(itemView)

        fun bind(item: MergedChecklist, position: Int) {
            binding.titleTv.text = item.title
            binding.dateTv.text = dateUtils.formatDateAdaptive(item.time)
            // The doctor line is hidden when the doctor or its name is null or empty.
            binding.docNameTv.isVisible = !item.doctor?.name.isNullOrEmpty()

            binding.docNameTv.text = item.doctor?.name
            // Drop task views left from a previous bind, keeping the first two children
            if(binding.tasksLayout.childCount > 2) {
                // For example, 7 children removes 5 views starting at index 2, so a recycled card
                // does not stack old task rows under new ones.
                binding.tasksLayout.removeViews(2, binding.tasksLayout.childCount-2)
            }
            // Used only to skip the divider after the last task; a null task list gives 0 and adds
            // no rows.
            val size = item.item?.size ?: 0;
            item.item?.forEachIndexed { index, task ->
                binding.tasksLayout.addView(createTaskView(itemView.context, task))
                // With 3 tasks this adds task, divider, task, divider, task, which is 5 views.
                if (index < size-1) {
                    binding.tasksLayout.addView(inflater.inflate(ChecklistLayouts.divider, binding.tasksLayout, false))
                }
            }
        }


        private fun createTaskView(context: Context, task: ChecklistTask): View {
            // Built with the cached inflater; the row gets its layout params when bind adds it to
            // tasksLayout.
            val binding = ChecklistTaskBinding.inflate(inflater)
            binding.run {
                // Vertical padding comes from one dimension resource and horizontal padding from
                // another.
                val padding = itemView.resources.getDimension(DialogIds.messageId).toInt()
                val paddingHorizontal = itemView.resources.getDimension(DialogIds.titleId).toInt()
                root.setPadding(paddingHorizontal,padding, paddingHorizontal, padding)
                titleTv.text = task.text
                titleTv.setTextColor(itemView.getColor(ChecklistColors.textDefault))
                titleTv.setTextSize(DialogIds.buttonId)
                titleTv.applyTextAppearance(ListIds.listId)
                notesTv.setTextSize(DialogIds.buttonId)
                notesTv.applyTextAppearance(ListIds.listId)
                // The chevron is always hidden and the status label always shown, whatever the
                // task state.
                chevronIv.isVisible = false
                statusTv.applyTextAppearance(ListIds.emptyId)
                statusTv.isVisible = true

                // Notes appear only for a non-empty comment, which is inserted into a format
                // string and then parsed as HTML.
                if (!task.comment.isNullOrEmpty()) {
                    notesTv.isVisible = true
                    notesTv.text = HtmlText.fromHtml(String.format(itemView.getString(ChecklistStrings.notesFormat), task.comment))

                    // The click listener is attached only on this branch, which is what makes the
                    // comment non-null in onNotesClicked.
                    notesTv.setOnClickListener { v ->
                        onNotesClicked(task, context, v)
                    }
                } else {
                    notesTv.isVisible = false
                }

                // NA and COMPLETE each set their own label, color and leading icon; any other
                // state shows the pending label with no icon.
                when (task.state) {
                    TaskState.NA -> {
                        statusTv.setText(ChecklistStrings.notApplicable)
                        statusTv.setTextColor(itemView.getColor(ChecklistColors.statusNotApplicable))
                        statusTv.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                context,
                                ChecklistIcons.naIcon
                            ), null, null, null
                        )
                    }

                    TaskState.COMPLETE -> {
                        statusTv.setText(ChecklistStrings.completed)
                        statusTv.setTextColor(itemView.getColor(ChecklistColors.statusComplete))
                        statusTv.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(
                                context,
                                ChecklistIcons.completeIcon
                            ), null, null, null
                        )
                    }

                    else -> {
                        // Sets the same default title color already applied above.
                        titleTv.setTextColor(itemView.getColor(ChecklistColors.textDefault))
                        statusTv.setText(ChecklistStrings.pending)
                        // Clears any leading icon so a pending row has no status drawable.
                        statusTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        statusTv.setTextColor(itemView.getColor(ChecklistColors.statusDefault))
                    }
                }
            }
            return binding.root
        }

        private fun onNotesClicked(task: ChecklistTask, context: Context, view: View) {
            // The dialog shows the raw comment, with a title formatted from the task text, and is
            // shown under an empty fragment tag.
            SimpleInfoDialog.newInstance(task.comment!!, String.format(itemView.getString(ChecklistStrings.dialogFormat), task.text))
                    .show((context as AppCompatActivity).supportFragmentManager, "")
        }
    }
}
