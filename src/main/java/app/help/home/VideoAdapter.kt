/*
 * Lists videos as icon-and-label rows. Each bind sets the title and loads the thumbnail with
 * Glide, using one placeholder drawable while loading, on error and for a null image. Row taps are
 * passed to the adapter's listener with the video and its position, and no view.
 */
package app.help.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.help.viewmodel.DrawableIds
import app.ui.binding4.IconTextBinding
import app.ui.list.BaseListAdapter
import app.ui.list.BaseViewHolder
import com.calnovex.help.model.Video

class VideoAdapter :
    BaseListAdapter<Video, BaseViewHolder<Video>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<Video>, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<Video> {
        val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context))
        return VideoViewHolder(binding.root)
    }

    inner class VideoViewHolder(view: View) : BaseViewHolder<Video>(view) {
        private val binding = IconTextBinding.bind(view)

        override fun bind(itemData: Video, position: Int) {
            binding.label.text = itemData.title
            // Glide.with on the view's context ties the request to it; a null thumbImage shows the
            // fallback drawable.
            com.bumptech.glide.Glide.with(binding.root.context).load(itemData.thumbImage)
                .placeholder(DrawableIds.videoPlaceholder)
                .error(DrawableIds.videoPlaceholder)
                .fallback(DrawableIds.videoPlaceholder)
                .into(binding.icon)
            // Set again on every bind, so a reused holder reports the video and position it now
            // shows.
            binding.root.setOnClickListener {
                this@VideoAdapter.listener?.onItemClick(
                    itemData,
                    position, null
                )
            }
        }
    }
}
