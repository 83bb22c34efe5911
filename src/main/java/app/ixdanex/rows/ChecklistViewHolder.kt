/*
 * Binds a ChecklistRow inside an IxdaNexAdapterItem onto a LottieSwitcherBinding view and passes
 * taps to the optional listener with the last bound item and adapter position. A completed row
 * replays the logged animation and hides the chevron. An incomplete row shows the chevron and
 * hides the animation view.
 */
package app.ixdanex.rows

import android.widget.TextView
import app.binding.medication.LottieSwitcherBinding
import app.di.SmallIds
import extensions.hide
import extensions.resolveColor
import extensions.setTextStyle
import extensions.visible
import app.ui.list.BaseViewHolder
import app.ui.list.ItemClickListener

class ChecklistViewHolder(
    itemView: android.view.View,
    private val listener: ItemClickListener<IxdaNexAdapterItem>?
) : BaseViewHolder<IxdaNexAdapterItem>(itemView) {

    private val binding = LottieSwitcherBinding.bind(itemView)
    private var item: IxdaNexAdapterItem? = null

    private val clickListener by lazy {
        android.view.View.OnClickListener { v ->
            item?.let { listener?.onItemClick(it, adapterPosition, v) }
        }
    }

    override fun bind(item: IxdaNexAdapterItem, position: Int) {
        this.item = item
        // The item field is already updated here, so when the row is not a ChecklistRow, a later
        // click still reports this item even though the views keep their old content.
        val row = (item.row as? ChecklistRow) ?: return

        binding.titleText.text = row.title
        binding.subtitleTs.visible = !row.subtitle.isBlank()
        binding.subtitleTs.setText(row.subtitle)

        (binding.subtitleTs.currentView as TextView)
            .setTextColor(binding.root.resolveColor(row.subtitleColor))

        (binding.subtitleTs.currentView as TextView)
            .setTextStyle(SmallIds.SUBTITLE_STYLE)

        binding.root.setOnClickListener(clickListener)

        if (row.isComplete) {
            // Posting queues playback on the view's message queue, so it runs after this bind pass
            // returns.
            binding.loggedIv.post {
                playLoggedAnimation(binding)
            }
            binding.chevronIv.hide()
        } else {
            binding.chevronIv.visible = true
            binding.loggedIv.visible = false
        }
    }

    private fun playLoggedAnimation(binding: LottieSwitcherBinding) {
        binding.loggedIv.apply {
            visible = true
            // Rewinding progress to zero makes every rebind of a completed row replay the
            // animation from its start.
            progress = 0f
            playAnimation()
        }
    }
}
