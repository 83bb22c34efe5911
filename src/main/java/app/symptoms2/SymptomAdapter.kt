/*
 * Shows SymptomListItem rows in a RecyclerView, choosing one of four layouts per row.
 * getItemViewType returns the item's kind ordinal, onCreateViewHolder maps that ordinal back to a
 * layout and holder, and onBindViewHolder passes the inherited items entry and its position to
 * that holder's bind. OTHER and CARDINAL rows send taps to the adapter's listener; EMPTY and
 * default rows only show the title.
 */
package app.symptoms2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.BarrierCardBinding
import app.binding2.LabelTextBinding
import app.binding2.LinearTextBinding
import app.binding2.TextViewBinding
import calendar.BeautifulTime
import calendar.WeekDates
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.list.BaseListAdapter
import symptomlist.CellKind as SymptomItemType
import symptomlist.SymptomListItem

class SymptomAdapter : BaseListAdapter<SymptomListItem, SymptomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymptomViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is an Int, so each branch compares it with an enum ordinal; any ordinal not
        // listed here falls through to the default layout.
        val viewHolder: SymptomViewHolder = when (viewType) {
            SymptomItemType.OTHER.ordinal -> {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val view = inflater.inflate(LayoutIds.otherItem, parent, false)

                OtherViewHolder(view)
            }

            SymptomItemType.CARDINAL.ordinal -> {
                val view = inflater.inflate(LayoutIds.cardinalItem, parent, false)

                CardinalViewHolder(view)
            }

            SymptomItemType.EMPTY.ordinal -> {
                val view = inflater.inflate(LayoutIds.emptyItem, parent, false)

                EmptyViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(LayoutIds.defaultItem, parent, false)

                DefaultViewHolder(view)
            }
        }

        return viewHolder
    }

    // The view type is the ordinal of the item's SymptomItemType.
    override fun getItemViewType(position: Int): Int = items[position].itemType.ordinal

    /**
     * Which bind runs depends on the holder created for this row's view type.
     */
    override fun onBindViewHolder(holder: SymptomViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class OtherViewHolder(view: View) : SymptomViewHolder(view) {

        private val binding = LinearTextBinding.bind(view)

        override fun bind(data: SymptomListItem, position: Int) {
            binding.label.text = data.symptomContent.title

            // The lambda captures data and position at bind time but reads listener at tap time,
            // so a null listener ignores the tap.
            binding.root.setOnClickListener {
                listener?.onItemClick(data, position, it)
            }
        }
    }

    inner class CardinalViewHolder(private val itemView: View) : SymptomViewHolder(itemView) {

        private val binding = BarrierCardBinding.bind(itemView)

        override fun bind(data: SymptomListItem, position: Int) {
            // A new BeautifulTime is built on every bind from the row's context.
            val beautifulTime = BeautifulTime(WeekDates(), itemView.context)

            binding.subtitleText.text = data.symptomContent.title

            // The time line shows only for a non-null timestamp above zero; null or 0 hides it
            // with GONE. Both branches set visibility so a recycled holder does not keep the
            // previous row's state.
            if (data.symptomContent.latestRecordedTime != null && data.symptomContent.latestRecordedTime as Long > 0) {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text =
                    beautifulTime.formatTimeAgo(data.symptomContent.latestRecordedTime as Long)
            } else {
                binding.titleText.visibility = View.GONE
            }

            // The placeholder drawable fills the icon while Glide loads the item's image.
            Glide.with(itemView.context)
                .applyDefaultRequestOptions(RequestOptions().placeholder(DrawableIds.placeholder))
                .load(data.symptomContent.image)
                .into(binding.iconImage)

            binding.root.setOnClickListener {
                listener?.onItemClick(data, position, it)
            }
        }
    }

    /**
     * Text-only row showing the title, with no click listener.
     */
    inner class EmptyViewHolder(private val itemView: View) : SymptomViewHolder(itemView) {

        private val binding = TextViewBinding.bind(itemView)

        override fun bind(data: SymptomListItem, position: Int) {
            binding.text.text = data.symptomContent.title
        }
    }

    /**
     * Used for any unmatched view type; shows only the title and takes no taps.
     */
    inner class DefaultViewHolder(view: View) : SymptomViewHolder(view) {

        private val binding = LabelTextBinding.bind(view)

        override fun bind(data: SymptomListItem, position: Int) {
            binding.text.text = data.symptomContent.title
        }
    }
}
