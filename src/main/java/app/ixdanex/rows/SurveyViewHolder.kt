/*
 * Binds a SurveyRow inside an IxdaNexAdapterItem onto a LottieTextBinding view and passes taps to
 * the optional listener with the last bound item and adapter position. A non-blank completedDate
 * counts as done: a posted call fades in the date label, sets its text and replays the logged
 * animation, and the chevron is hidden. A null or blank date hides the label and the animation and
 * shows the chevron.
 */
package app.ixdanex.rows

import android.view.View
import app.binding.medication.LottieTextBinding
import extensions.dpToPx
import extensions.fadeAndTranslateIn
import extensions.hide
import extensions.visible
import app.ui.list.BaseViewHolder
import app.ui.list.ItemClickListener

class SurveyViewHolder(
    itemView: View,
    private val listener: ItemClickListener<IxdaNexAdapterItem>?
) : BaseViewHolder<IxdaNexAdapterItem>(itemView) {

    private val binding = LottieTextBinding.bind(itemView)
    private var item: IxdaNexAdapterItem? = null

    private val clickListener by lazy {
        View.OnClickListener { v ->
            item?.let { listener?.onItemClick(it, adapterPosition, v) }
        }
    }

    override fun bind(item: IxdaNexAdapterItem, position: Int) {
        this.item = item
        val row = item.row as? SurveyRow ?: return

        with(binding) {
            captionText.text = row.title
            subtitleTv.visible = !row.subtitle.isBlank()
            subtitleTv.text = row.subtitle

            if (!row.completedDate.isNullOrBlank()) {
                loggedIv.post { showCompletedStatus(binding, row) }
                chevronIv.hide()
            } else {
                logStatusTv.visible = false
                loggedIv.visible = false
                chevronIv.visible = true
            }

            root.setOnClickListener(clickListener)
        }
    }

    /**
     * This runs from the posted call in bind, after that bind pass returns, using the row captured
     * when it was posted.
     */
    private fun showCompletedStatus(binding: LottieTextBinding, row: SurveyRow) {
        binding.logStatusTv.also {
            it.fadeAndTranslateIn(true, 4.dpToPx().toFloat())
            it.text = row.completedDate
        }

        binding.loggedIv.apply {
            visible = true
            // Resetting progress to zero makes each rebind of a completed survey replay the
            // animation from its start.
            progress = 0f
            playAnimation()
        }
    }
}
