/*
 * Shows help categories as a vertical list. Each help-item row holds a title and an inner list of
 * videos, and every other item type becomes a plain divider bar. getItemViewType returns the item
 * type's ordinal, which onCreateViewHolder compares with HELP_ITEM to pick the holder. When a
 * section holder is recycled, the first visible index of its inner list is saved under its adapter
 * position, and onBindViewHolder scrolls back to it. Video taps go to videoListener together with
 * the category item.
 */
package app.help.home

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.diff.ListDiffCallback
import app.help.viewmodel.ColorIds
import app.help.viewmodel.DimenIds
import extensions.dpToPx
import app.ui.binding4.TitleListBinding
import app.ui.list.BaseListAdapter
import app.ui.list.BaseViewHolder
import app.ui.list.ItemClickListener
import app.ui.list.ItemEventListener
import app.ui.list.SpacingItemDecoration
import com.calnovex.help.model.Video
import com.calnovex.patient.help.home.HelpHomeViewModel.HelpCategoryItem as DisplayData
import com.calnovex.patient.help.home.HelpHomeViewModel.GenericActivityItemType as ItemType

class HelpHomeAdapter :
    BaseListAdapter<DisplayData, BaseViewHolder<DisplayData>>() {

    /**
     * Receives the tapped video, its category item, the video's index and the section root.
     */
    var videoListener: ItemEventListener<Video, DisplayData>? = null

    /**
     * Maps an adapter position to the first visible inner-list index; positions never recycled
     * read as 0.
     */
    private val scrollPositions = SparseIntArray()

    /**
     * Builds a full-width bar, 12dp tall, filled with the divider color.
     */
    private fun Context.createDivider(): View {
        return View(this).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                12.dpToPx(),
            )
            setBackgroundColor(ContextCompat.getColor(this@createDivider, ColorIds.divider))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<DisplayData>, position: Int) {
        holder.bind(items[position], position)
        if (holder is HelpSectionViewHolder) {
            val scrollPos = scrollPositions.get(position, 0)
            // findFirstVisibleItemPosition gives -1 when nothing was visible; that fails this
            // check, so no scroll is made.
            if (scrollPos >= 0) {
                holder.layoutManager.scrollToPositionWithOffset(scrollPos, 0)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<DisplayData> {
        val binding = TitleListBinding.inflate(LayoutInflater.from(parent.context))
        // Any view type other than HELP_ITEM, for example a divider type, gets a
        // DividerViewHolder.
        return if (viewType == ItemType.HELP_ITEM.ordinal) {
            HelpSectionViewHolder(binding.root)
        } else {

            val dividerView = parent.context.createDivider()
            DividerViewHolder(dividerView)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder<DisplayData>) {
        // Remember the inner list's scroll position so it can be restored on rebind
        val position: Int = holder.bindingAdapterPosition
        if (holder is HelpSectionViewHolder) {
            // Only section holders save a position; divider holders have no inner list.
            val firstVisible = holder.layoutManager.findFirstVisibleItemPosition()
            scrollPositions.put(position, firstVisible)
        }

        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int = this.items[position].type.ordinal

    inner class DividerViewHolder(itemView: View) : BaseViewHolder<DisplayData>(itemView) {
        /**
         * Dividers show no data, so bind does nothing.
         */
        override fun bind(itemData: DisplayData, position: Int) = Unit
    }

    inner class HelpSectionViewHolder(view: View) : BaseViewHolder<DisplayData>(view) {
        /**
         * Although lazy, it is created during construction, because init reads it straight away.
         */
        private val videoAdapter by lazy { VideoAdapter() }
        private val binding = TitleListBinding.bind(view)
        val layoutManager: LinearLayoutManager

        init {
            binding.recyclerView.adapter = videoAdapter
            // The cast needs the layout's recycler view to already have a LinearLayoutManager;
            // otherwise construction throws ClassCastException.
            layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(left = DimenIds.listSpacing, right = DimenIds.listSpacing)
            )
        }

        override fun bind(itemData: DisplayData, position: Int) {
            binding.title.text = itemData.displayData?.title
            // Replaced on each bind so the callback uses the category currently bound to this
            // reused holder.
            videoAdapter.listener = object : ItemClickListener<Video> {
                override fun onItemClick(data: Video, position: Int, view: View?) {
                    // position here is the video's index in the inner list, and the view passed is
                    // the section root, not the tapped video.
                    videoListener?.onItemEvent(data, itemData, position, binding.root)
                }
            }
            // With no display data or video, the inner list is emptied, so a recycled holder drops
            // what an earlier bind showed.
            itemData.displayData?.video.orEmpty().toMutableList().let { videos ->
                videoAdapter.updateItemsWithDiff(videos, ListDiffCallback(videoAdapter.items, videos))
            }
        }
    }
}
