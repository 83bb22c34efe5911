/*
 * Renders checklist tasks as RecyclerView rows. onCreateViewHolder inflates the task layout, and
 * each holder looks up its child views once. bind then fills in the title, an optional
 * HTML-formatted comment and a look chosen by the task state. Completed and not-applicable tasks
 * get a muted background, a status line with an icon, no chevron and no row click. Any other state
 * gets the default colors, a chevron and a click listener on the click frame, which reports the
 * task through the adapter's listener.
 */
package app.checklist.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.checklist.binding.ChecklistTaskBinding
import app.checklist.state.ChecklistColors
import app.checklist.state.ChecklistDefaults
import app.checklist.state.ChecklistDrawables
import app.checklist.state.ChecklistLayouts
import app.checklist.state.ChecklistStrings
import app.res.ids.getColorCompat as getColor
import app.res.ids.getStringRes as getString
import app.res.ids.setVisible
import app.ui.list.BaseListAdapter
import text.fromHtml
import com.calnovex.models.checklist.ChecklistTask
import com.calnovex.models.checklist.TaskState

class ChecklistTaskAdapter : BaseListAdapter<ChecklistTask, ChecklistTaskAdapter.ChecklistTaskViewHolder>() {

    override fun onBindViewHolder(holder: ChecklistTaskViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChecklistTaskViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(ChecklistLayouts.checklistTask, parent, false)
        return ChecklistTaskViewHolder(itemView)
    }

    inner class ChecklistTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Child views are found by id under the binding root; these lookups run once per holder,
         * not on every bind.
         */
        private val binding = ChecklistTaskBinding.bind(itemView)

        private val titleView = binding.root.findViewById<TextView>(ChecklistDefaults.titleTv)

        private val notesView = binding.root.findViewById<TextView>(ChecklistDefaults.notesTv)

        private val backgroundView =
            binding.root.findViewById<ConstraintLayout>(ChecklistDefaults.backgroundView)

        private val statusView = binding.root.findViewById<TextView>(ChecklistDefaults.statusTv)

        private val chevronView =
            binding.root.findViewById<ImageView>(ChecklistDefaults.chevronIv)

        fun bind(item: ChecklistTask, position: Int) {
            titleView.text = item.text
            // Null and empty comments both hide the notes view; because holders are reused, the
            // else branch is what clears notes left by an earlier row.
            if (!item.comment.isNullOrEmpty()) {
                setVisible(notesView, true)
                // The string resource is a format pattern; the comment is put into it, and the
                // result goes through fromHtml before display.
                val placeholderString = itemView.getString(ChecklistStrings.commentFormat)
                notesView.text = fromHtml(
                    String.format(
                        placeholderString,
                        item.comment,
                    ),
                )
                // A notes tap passes notesView as the view, so the listener can tell it apart from
                // a row tap, which passes the click frame.
                notesView.setOnClickListener {
                    listener?.onItemClick(
                        item,
                        position,
                        notesView,
                    )
                }
            } else {
                setVisible(notesView, false)
            }
            // Cleared first because a reused holder may still hold the listener from an earlier
            // open task; only the else branch sets one again.
            binding.clickFrame.setOnClickListener(null)
            when (item.state) {
                TaskState.COMPLETE -> {
                    setVisible(chevronView, false)
                    backgroundView.setBackgroundColor(itemView.getColor(ChecklistColors.mutedBackground))
                    setVisible(statusView, true)
                    // Completed rows show only the icon; the blank text overwrites any
                    // not-applicable label that a reused holder still shows.
                    statusView.text = ""
                    statusView.setTextColor(itemView.getColor(ChecklistColors.mutedText))
                    val completeIcon = ContextCompat.getDrawable(
                        itemView.context,
                        ChecklistDrawables.completeIcon,
                    )
                    statusView.setCompoundDrawablesWithIntrinsicBounds(
                        completeIcon,
                        null,
                        null,
                        null,
                    )
                }
                TaskState.NA -> {
                    setVisible(chevronView, false)
                    backgroundView.setBackgroundColor(
                        itemView.getColor(ChecklistColors.mutedBackground)
                    )
                    setVisible(statusView, true)
                    statusView.setText(ChecklistStrings.notApplicable)
                    statusView.setTextColor(itemView.getColor(ChecklistColors.mutedText))
                    // mutate gives this drawable its own state, so the tint below doesn't change
                    // other users of the same drawable resource.
                    val icon = ContextCompat.getDrawable(
                        itemView.context,
                        ChecklistDrawables.naIcon,
                    )?.mutate()
                    icon?.setTint(
                        ContextCompat.getColor(
                            itemView.context,
                            ChecklistColors.mutedText,
                        )
                    )
                    statusView.setCompoundDrawablesWithIntrinsicBounds(
                        icon,
                        null,
                        null,
                        null,
                    )
                }
                else -> {
                    // Any state other than COMPLETE and NA is treated as open: default colors, a
                    // hidden status line and a visible chevron.
                    backgroundView.setBackgroundColor(
                        itemView.getColor(ChecklistColors.defaultBackground)
                    )
                    titleView.setTextColor(itemView.getColor(ChecklistColors.defaultText))
                    setVisible(statusView, false)
                    setVisible(chevronView, true)
                    binding.clickFrame.setOnClickListener {
                        listener?.onItemClick(
                            item,
                            position,
                            binding.clickFrame,
                        )
                    }
                    // Returns early and skips the shared title-color line below, since this branch
                    // already set that color.
                    return
                }
            }
            // Reached only for COMPLETE and NA, so every state ends with the default title color.
            titleView.setTextColor(itemView.getColor(ChecklistColors.defaultText))
        }
    }
}
