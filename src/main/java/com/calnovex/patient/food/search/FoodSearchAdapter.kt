/*
 * Feeds a RecyclerView of food search rows built from three item kinds: remote search results,
 * stored food entries, and a quick-add row for the typed query. getItemViewType turns each item's
 * class into an ItemType ordinal, onCreateViewHolder turns that ordinal back into a layout and
 * holder, and onBindViewHolder casts the item at the position to the class that holder expects.
 * Every holder reports taps through the base adapter's listener with a newly built item and the
 * bound position.
 */
package com.calnovex.patient.food.search

import app.ui.list.BaseListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.WeekDates
import com.calnovex.patient.models.food.Food
import com.calnovex.patient.models.food.FoodSearchResult
import databinding.FoodItemBinding
import databinding.QuickAddBinding
import extensions.getString
import extensions.setVisible
import food.R
import kotlin.math.roundToInt
import text.HtmlText

class FoodSearchAdapter(dateUtils: WeekDates) : BaseListAdapter<FoodSearchAdapter.FoodSearchItem, RecyclerView.ViewHolder>() {
    /**
     * The ordinal of each entry is the RecyclerView view type, and onCreateViewHolder maps it back
     * through values(), so QUICK_ADD travels as 2.
     */
    enum class ItemType {
        FOOD_SEARCH_RESULT,
        FOOD_ENTRY,
        QUICK_ADD
    }

    /**
     * Marker type for list rows; getItemViewType picks the layout by the concrete class.
     */
    interface FoodSearchItem
    data class SearchResultItem(val searchResult: FoodSearchResult, val isRecent: Boolean) : FoodSearchItem
    data class FoodEntryItem(val food: Food, val isRecent: Boolean) : FoodSearchItem
    /**
     * Not a data class, so two QuickAddItems with the same query are not equal.
     */
    class QuickAddItem(val query: String) : FoodSearchItem

    inner class FoodSearchResultHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FoodItemBinding.bind(itemView)

        fun bind(item: FoodSearchResult, isRecent: Boolean, position: Int) {
            binding.title.text = HtmlText.format(item.description)

            binding.subTitle.text = item.brandOwner
            // A null or empty description shows as empty text rather than null.
            binding.description.text = item.description.takeUnless { it.isNullOrEmpty() } ?: ""

            // The lambda captures position at bind time, so a click reports the position the row
            // had when last bound, with a SearchResultItem rebuilt from the same values.
            itemView.setOnClickListener { view ->
                val model = SearchResultItem(
                    item,
                    isRecent
                )
                listener?.onItemClick(model, position, view)
            }
            // Holders are recycled, so the recent marker is set on every bind, both shown and
            // hidden.
            binding.recentTv.setVisible(isRecent)
        }
    }

    inner class FoodEntryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FoodItemBinding.bind(itemView)

        fun bind(item: Food, isRecent: Boolean, position: Int) {
            // A null or empty description shows as empty text; otherwise it goes through
            // HtmlText.format, as for search results.
            binding.title.text = item.description.takeUnless { it.isNullOrEmpty() }?.let { HtmlText.format(item.description!!) } ?: ""
            binding.subTitle.text = item.formatDisplay()

            // Quick-add foods carry their calories directly; other foods compute energy from their
            // base value and serving size.
            val calories = if (true == item.isQuickAdd) {
                item.getCalories()
            } else {
                item.calculateEnergy(baseValue = item.baseValue, servingSize = item.servingSize)
            }
            // A null calorie value shows as 0, and others round to the nearest integer, e.g. 152.6
            // becomes 153.
            binding.description.text = String.format(
                itemView.getString(R.string.calories_with_arg),
                (calories ?: 0f).roundToInt()
            )

            itemView.setOnClickListener { view ->
                val model = FoodEntryItem(item, isRecent)
                listener?.onItemClick(model, position, view)
            }
            binding.recentTv.setVisible(isRecent)
        }
    }

    inner class QuickAddHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var binding = QuickAddBinding.bind(itemView)

        fun bind(query: String, position: Int) {
            binding.title.text = String.format(
                itemView.getString(R.string.quick_add_with_arg),
                query
            )
            // A click reports a new QuickAddItem carrying the bound query.
            itemView.setOnClickListener { view ->
                listener?.onItemClick(
                    QuickAddItem(query = query),
                    position,
                    view
                )
            }
        }
    }

    /**
     * The result must be an ItemType ordinal because onCreateViewHolder reads it back as an index
     * into ItemType.values().
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is SearchResultItem -> ItemType.FOOD_SEARCH_RESULT
            is FoodEntryItem -> ItemType.FOOD_ENTRY
            is QuickAddItem -> ItemType.QUICK_ADD
            // Any other item type falls back to the search result layout
            else -> ItemType.FOOD_SEARCH_RESULT
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast assumes the item's class matches the holder chosen by getItemViewType for this
        // position.
        when (holder) {
            is FoodSearchResultHolder -> holder.bind((getItem(position) as SearchResultItem).searchResult, (getItem(position) as SearchResultItem).isRecent, position)
            is FoodEntryHolder -> holder.bind((getItem(position) as FoodEntryItem).food, (getItem(position) as FoodEntryItem).isRecent, position)
            is QuickAddHolder -> holder.bind((getItem(position) as QuickAddItem).query, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val type = ItemType.values()[viewType]
        return when (type) {
            // Search results and food entries inflate the same item_food_summary layout, so they
            // differ only in the holder that binds it.
            ItemType.FOOD_SEARCH_RESULT -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_food_summary, parent, false)
                FoodSearchResultHolder(itemView = view)
            }
            ItemType.FOOD_ENTRY -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_food_summary, parent, false)
                FoodEntryHolder(itemView = view)
            }
            ItemType.QUICK_ADD -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_food_search_item, parent, false)
                QuickAddHolder(itemView = view)
            }
        }
    }
}
