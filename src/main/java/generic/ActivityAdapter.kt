/*
 * Each item's type ordinal doubles as its view type, so onCreateViewHolder maps every ordinal back
 * to a holder, and any unmatched type falls through to a divider built in code. Each carousel
 * holder owns a nested GenericActivityAdapter and remembers the item it last bound, so a tap
 * inside the nested list is reported with the current row. setActivityType should run before
 * provider rows bind; until then their message and selector get an empty type name.
 */
package generic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.activities.ColorIds
import app.activities.LayoutRes
import app.activities.Strings
import app.activity.generic.GenericActivityAdapter
import app.res.ids.setVisible
import app.ui.list.BaseListAdapter
import app.ui.list.BaseViewHolder
import app.ui.list.ItemClickListener
import app.ui.list.ItemEventListener
import com.calnovex.core.models.Doctor
import com.calnovex.patient.activity.yogaexercise.YogaExerciseViewModel.GenericActivityHomeAdapterItem
import com.calnovex.patient.activity.yogaexercise.YogaExerciseViewModel.GenericActivityType
import com.calnovex.patient.models.activities.ActivityKind
import com.calnovex.patient.models.activities.GenericActivity
import com.calnovex.patient.views.multiprofile.ProfileSelectionBottomSheet
import extensions.dpToPx
import java.util.Locale
import ui.binding.CategoryItemBinding
import ui.binding.CategoryListBinding
import ui.binding.ProfileSelectionBinding

/**
 * Yoga / exercise home list: a provider selector, category headers, a carousel of activities under
 * each header and dividers, one view holder class per GenericActivityType. Header and selector
 * taps report through the base class listener; activity taps through the event listener, with
 * the row that holds them.
 */
class ActivityAdapter : BaseListAdapter<GenericActivityHomeAdapterItem, BaseViewHolder<GenericActivityHomeAdapterItem>>() {

    /**
     * Null until setActivityType runs; the provider row then falls back to an empty type name.
     */
    private var activityType: ActivityKind? = null
    /**
     * Only carousel taps go through this; when it is null they are dropped.
     */
    private var eventListener: ItemEventListener<GenericActivity, GenericActivityHomeAdapterItem>? = null

    fun setActivityType(type: ActivityKind) {
        activityType = type
    }

    fun setEventListener(listener: ItemEventListener<GenericActivity, GenericActivityHomeAdapterItem>) {
        eventListener = listener
    }

    /**
     * Reordering GenericActivityType changes the view type numbers, but they stay consistent,
     * because onCreateViewHolder compares against the same ordinals.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onBindViewHolder(holder: BaseViewHolder<GenericActivityHomeAdapterItem>, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GenericActivityHomeAdapterItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            GenericActivityType.PROVIDER_SELECTOR.ordinal ->
                ProviderSelectorViewHolder(inflater.inflate(LayoutRes.item_provider_selector, parent, false))
            GenericActivityType.GENERIC_CATEGORY.ordinal ->
                CategoryViewHolder(inflater.inflate(LayoutRes.item_category_name, parent, false))
            // Both list types share one layout and holder class; only the item layout passed to
            // the nested adapter differs.
            GenericActivityType.GENERIC_HEADER_CATEGORY_LIST.ordinal ->
                CarouselViewHolder(inflater.inflate(LayoutRes.item_category_list, parent, false), LayoutRes.itemGenericHeaderCategory)
            GenericActivityType.GENERIC_CATEGORY_LIST.ordinal ->
                CarouselViewHolder(inflater.inflate(LayoutRes.item_category_list, parent, false), LayoutRes.itemGenericCategory)
            else -> DividerViewHolder(View(parent.context).apply {
                // The height is 12 dp converted to pixels, and the width fills the parent.
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(12))
                setBackgroundColor(ContextCompat.getColor(parent.context, ColorIds.divider_background))
            })
        }
    }

    inner class DividerViewHolder(itemView: View) : BaseViewHolder<GenericActivityHomeAdapterItem>(itemView) {
        override fun bind(itemData: GenericActivityHomeAdapterItem, position: Int) {
        }
    }

    inner class ProviderSelectorViewHolder(itemView: View) : BaseViewHolder<GenericActivityHomeAdapterItem>(itemView) {
        private val binding = ProfileSelectionBinding.bind(itemView)

        override fun bind(itemData: GenericActivityHomeAdapterItem, position: Int) {
            val doctors = itemData.genericDisplayData.doctors
            // Row visibility follows whether a doctor list exists; without one, binding stops here
            // and the previous bind's listener stays in place.
            itemView.setVisible(doctors != null)
            if (doctors == null) return
            val context = itemView.context
            // activityName is a string resource id; a null activityType yields an empty string, so
            // the message reads with a blank type.
            val typeName = activityType?.let { context.getString(it.activityName) }.orEmpty()
            // The message shows only when the chosen doctor has no sessions of this kind.
            binding.titleView.setVisible(!itemData.areSessionsAvailable)
            // Lowercases with the device locale, so a type name Yoga fills the placeholder as
            // yoga.
            binding.titleView.text = String.format(context.getString(Strings.doctor_has_no_d_sessions), typeName.lowercase(Locale.getDefault()))
            binding.profileSelection.onProfileSelectionListener = object : ProfileSelectionBottomSheet.DoctorSelectionListener {
                override fun onDoctorSelected(doctor: Doctor) {
                    // The chosen doctor is not passed on: the listener gets the row item, position
                    // and view, the same as for a header tap.
                    listener?.onItemClick(itemData, position, itemView)
                }
            }
            binding.profileSelection.bindDoctors(ArrayList(doctors), typeName.lowercase(Locale.getDefault()))
        }
    }

    inner class CategoryViewHolder(itemView: View) : BaseViewHolder<GenericActivityHomeAdapterItem>(itemView) {
        private val binding = CategoryItemBinding.bind(itemView)

        override fun bind(itemData: GenericActivityHomeAdapterItem, position: Int) {
            binding.title.text = itemData.genericDisplayData.category?.title
            // Set on every bind so the captured item and position match the row now shown.
            binding.root.setOnClickListener { listener?.onItemClick(itemData, position, it) }
        }
    }

    inner class CarouselViewHolder(itemView: View, layoutId: Int) :
        BaseViewHolder<GenericActivityHomeAdapterItem>(itemView), ItemClickListener<GenericActivity> {
        /**
         * Null until the first bind; a tap that arrives before then is ignored.
         */
        private var currentItem: GenericActivityHomeAdapterItem? = null
        private val carouselAdapter = GenericActivityAdapter(layoutId)

        init {
            // The nested adapter is attached once per holder, not on each bind; only its items
            // change when the row is rebound.
            CategoryListBinding.bind(itemView).recyclerView.adapter = carouselAdapter
            // The holder itself receives the nested taps and forwards them in onItemClick.
            carouselAdapter.listener = this
        }

        override fun bind(itemData: GenericActivityHomeAdapterItem, position: Int) {
            currentItem = itemData
            // A null article list is passed on as an empty list.
            carouselAdapter.replaceItems(itemData.genericDisplayData.articles.orEmpty())
        }

        override fun onItemClick(data: GenericActivity, position: Int, v: View?) {
            val item = currentItem ?: return
            // position is whatever the nested adapter reports, not this row's adapter position;
            // the row is identified by item.
            eventListener?.onItemEvent(data, item, position, v)
        }
    }
}
