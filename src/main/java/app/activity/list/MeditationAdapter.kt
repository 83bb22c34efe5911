/*
 * Renders the meditation home screen as one vertical list of mixed rows: dividers, a provider
 * selector, category headings, a single article header and several styles of horizontal activity
 * carousels. getItemViewType reports each item's type ordinal, onCreateViewHolder maps that
 * ordinal back to a layout and holder class, and onBindViewHolder hands the item at that position
 * to the holder's bind. Taps on activities are forwarded through itemClickListener along with the
 * row item they belong to. Taps on category rows and provider choices go through the listener
 * inherited from BaseListAdapter instead.
 */
package app.activity.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.activities.ColorIds
import app.activities.Dimens
import app.activities.DrawableIds
import app.activities.LayoutRes
import app.activities.Strings
import app.res.ids.ViewUtils
import extensions.dpToPx
import app.ui.list.BaseListAdapter
import app.ui.list.BaseViewHolder
import app.ui.list.ItemClickListener
import app.ui.list.ItemEventListener
import app.ui.list.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.calnovex.core.models.Doctor
import com.calnovex.patient.activity.meditation.MeditationShape
import com.calnovex.patient.activity.meditation.MeditationViewModel.MeditationHomeAdapterItem
import com.calnovex.patient.activity.meditation.MeditationViewModel.MeditationItemType
import com.calnovex.patient.models.activities.GenericActivity
import com.calnovex.patient.views.multiprofile.ProfileSelectionBottomSheet
import java.util.Locale
import app.activity.history.ActivityCategory as Category
import ui.binding.ProfileSelectionBinding
import ui.binding.CategoryItemBinding
import ui.binding.CategoryListBinding
import viewbinding.RelativeTextBinding

/**
 * Row data comes from the inherited items list, which is indexed by adapter position in both
 * getItemViewType and onBindViewHolder.
 */
class MeditationAdapter : BaseListAdapter<MeditationHomeAdapterItem, BaseViewHolder<MeditationHomeAdapterItem>>() {

    /**
     * Receives the tapped GenericActivity together with the row item that contains it. It may stay
     * null, in which case activity taps do nothing.
     */
    var itemClickListener: ItemEventListener<GenericActivity, MeditationHomeAdapterItem>? = null

    /**
     * Shared by the selectable and non-selectable category rows, so both use the same layout and
     * differ only in the flag passed to CategoryViewHolder.
     */
    private fun inflateCategoryItem(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(LayoutRes.item_category_name, parent, false)
    }

    private fun createDividerView(context: Context): View {
        val dividerView = View(context)
        // The divider is built in code rather than inflated: full width and 12 dp tall, converted
        // to pixels by dpToPx.
        dividerView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(12))
        dividerView.setBackgroundColor(ContextCompat.getColor(context, ColorIds.divider_background))
        return dividerView
    }

    /**
     * Binding is delegated entirely to the holder, which receives the item and its position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<MeditationHomeAdapterItem>, position: Int) {
        val item = items[position]
        holder.bind(item, position)
    }

    /**
     * The viewType passed here is the ordinal returned by getItemViewType. For example, an item of
     * type DIVIDER yields DIVIDER.ordinal, which selects the divider branch below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<MeditationHomeAdapterItem> {
        val inflater = LayoutInflater.from(parent.context)
        val context = parent.context

        // Four carousel styles share item_category_list and differ only in their holder class,
        // which sets the inner adapter's layout, shape and spacing.
        return when (viewType) {
            MeditationItemType.DIVIDER.ordinal -> {
                val dividerView = createDividerView(context)
                DividerViewHolder(dividerView)
            }

            MeditationItemType.PROVIDER_SELECTOR.ordinal -> {
                val profileSelectionView = inflater.inflate(LayoutRes.item_provider_selector, parent, false)
                ProviderSelectorViewHolder(profileSelectionView)
            }

            MeditationItemType.MEDITATION_ITEM_CATEGORY.ordinal -> {
                val categoryItemView = inflateCategoryItem(context, parent)
                CategoryViewHolder(categoryItemView, true)
            }

            MeditationItemType.MEDITATION_ITEM_CATEGORY_NON_SELECTABLE.ordinal -> {
                val nonSelectableCategoryItemView = inflateCategoryItem(context, parent)
                CategoryViewHolder(nonSelectableCategoryItemView, false)
            }

            MeditationItemType.MEDITATION_ITEM_TYPE_THUMB_WITH_TITLE_BELOW.ordinal -> {
                val categoryListView = inflater.inflate(LayoutRes.item_category_list, parent, false)
                ActivityCarouselBelowViewHolder(categoryListView)
            }

            MeditationItemType.MEDITATION_ITEM_TYPE_THUMB_WITH_TITLE_INSIDE.ordinal -> {
                val categoryListView = inflater.inflate(LayoutRes.item_category_list, parent, false)
                ActivityCarouselInsideViewHolder(categoryListView)
            }

            MeditationItemType.MEDITATION_ITEM_TYPE_CIRCULAR_THUMB_WITH_TITLE.ordinal -> {
                val categoryListView = inflater.inflate(LayoutRes.item_category_list, parent, false)
                ActivityCarouselCircleViewHolder(categoryListView)
            }

            MeditationItemType.MEDITATION_ITEM_TYPE_HEADER.ordinal -> {
                val articleView = inflater.inflate(LayoutRes.item_article_header, parent, false)
                ArticleViewHolder(articleView)
            }

            else -> {
                // Any ordinal not matched above, including types this when does not list, becomes
                // a big-rectangle carousel.
                val categoryListView = inflater.inflate(LayoutRes.item_category_list, parent, false)
                ActivityCarouselRectViewHolder(categoryListView)
            }
        }
    }

    /**
     * Returning the enum ordinal ties view types to MeditationItemType's declaration order, which
     * must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type.ordinal
    }

    /**
     * Binds nothing, because the divider's look is fixed when it is created.
     */
    inner class DividerViewHolder(itemView: View) :
        BaseViewHolder<MeditationHomeAdapterItem>(itemView) {

        override fun bind(itemData: MeditationHomeAdapterItem, position: Int) {
        }
    }

    /**
     * Shows only the first activity of the row's article list as a header with title, length text
     * and image. Tapping it reports that activity.
     */
    inner class ArticleViewHolder(itemView: View) :
        BaseViewHolder<MeditationHomeAdapterItem>(itemView) {

        private val binding = RelativeTextBinding.bind(itemView)

        private fun onArticleClicked(
            activity: GenericActivity,
            itemData: MeditationHomeAdapterItem,
            holder: ArticleViewHolder,
            v: View?
        ) {
            // Reports the holder's current adapterPosition at tap time rather than the position
            // captured at bind, along with the holder's root view.
            itemClickListener?.onItemEvent(
                activity,
                itemData,
                holder.adapterPosition,
                holder.itemView
            )
        }

        override fun bind(itemData: MeditationHomeAdapterItem, position: Int) {
            val activities: List<GenericActivity>? = itemData.meditationDisplayData.articles

            // With no activities the row clears title, length, image and click listener, then
            // returns early.
            if (activities.isNullOrEmpty()) {
                binding.subtitleText.text = null
                ViewUtils.setVisible(binding.titleText, false)
                // Clearing through Glide cancels any load still pending from an earlier bind of
                // this recycled view before the placeholder is set. Otherwise a late result could
                // overwrite it.
                Glide.with(itemView).clear(binding.iconImage)
                binding.iconImage.setImageResource(DrawableIds.image_placeholder)
                itemView.setOnClickListener(null)
                return
            }

            // Later entries of the list are not shown by this row.
            val activity: GenericActivity = activities.elementAt(0)
            binding.subtitleText.text = activity.title

            val length: String? = activity.length

            // The length line is shown only for a non-empty length. For example, a length of "5"
            // is inserted into the article_length_format string resource.
            if (!length.isNullOrEmpty()) {
                ViewUtils.setVisible(binding.titleText, true)

                val text: String = String.format(ViewUtils.getString(itemView, Strings.article_length_format), length)

                binding.titleText.text = text
            } else {
                ViewUtils.setVisible(binding.titleText, false)
            }

            // The same placeholder covers loading, failed loads and a null image model, so the
            // icon is never left empty.
            Glide.with(itemView).load(activity.image)
                .placeholder(DrawableIds.image_placeholder)
                .error(DrawableIds.image_placeholder)
                .fallback(DrawableIds.image_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.iconImage)

            // The listener is replaced on every bind, so a recycled view never reports the
            // activity of its previous item.
            itemView.setOnClickListener { v -> onArticleClicked(activity, itemData, this, v) }
        }
    }

    /**
     * Shows the doctor picker and, when the item reports no sessions available, a notice built
     * from the doctor_has_no_d_sessions format.
     */
    inner class ProviderSelectorViewHolder(itemView: View) : BaseViewHolder<MeditationHomeAdapterItem>(itemView) {
        private val binding = ProfileSelectionBinding.bind(itemView)

        override fun bind(itemData: MeditationHomeAdapterItem, position: Int) {
            val context = itemView.context
            // A null doctors list marks the whole row not visible. An empty, non-null list still
            // shows the row.
            val doctors: List<Doctor>? = itemData.meditationDisplayData.doctors?.toMutableList()

            if (doctors == null) {
                ViewUtils.setVisible(itemView, false)
            } else {
                ViewUtils.setVisible(itemView, true)
                // The notice is visible only when areSessionsAvailable is false.
                ViewUtils.setVisible(binding.titleView, !itemData.areSessionsAvailable)

                // The mindfulness string is lowercased with the default locale before being
                // inserted into the format.
                val titleText = String.format(
                    context.getString(Strings.doctor_has_no_d_sessions),
                    context.getString(Strings.mindfulness).lowercase(Locale.getDefault())
                )

                binding.titleView.text = titleText
                // Choosing a doctor does not pass the doctor on. It reports this row's item, its
                // bound position and the row view to the inherited listener.
                binding.profileSelection.onProfileSelectionListener = object :
                    ProfileSelectionBottomSheet.DoctorSelectionListener {
                        override fun onDoctorSelected(doctor: Doctor) {
                            listener?.onItemClick(itemData, position, itemView)
                        }
                    }
                // A fresh ArrayList copy is handed over, tagged with the fixed key "mindfulness".
                binding.profileSelection.bindDoctors(ArrayList(doctors), "mindfulness")
            }
        }
    }

    /**
     * The selectable flag is fixed per view type in onCreateViewHolder and decides whether the
     * arrow and click handling appear.
     */
    inner class CategoryViewHolder(itemView: View, private val selectable: Boolean) :
        BaseViewHolder<MeditationHomeAdapterItem>(itemView) {

        private val binding = CategoryItemBinding.bind(itemView)

        private fun onCategoryClicked(itemData: MeditationHomeAdapterItem, position: Int, v: View?) {
            // Uses the adapter's inherited listener, not itemClickListener, so category taps carry
            // the row item rather than a GenericActivity.
            super@MeditationAdapter.listener?.onItemClick(itemData, position, v)
        }

        override fun bind(itemData: MeditationHomeAdapterItem, position: Int) {
            val category: Category? = itemData.meditationDisplayData.category

            // With no category the root is marked not visible, but the title keeps whatever text
            // an earlier bind left on it.
            if (category == null) {
                ViewUtils.setVisible(binding.root, false)
            } else {
                ViewUtils.setVisible(binding.root, true)
                binding.title.text = category.title
            }

            // Arrow and click wiring are set on every bind regardless of whether a category is
            // present, so a recycled view does not keep old listener state.
            if (selectable) {
                ViewUtils.setVisible(binding.rightArrow, true)
                binding.root.setOnClickListener { v -> onCategoryClicked(itemData, position, v) }
            } else {
                ViewUtils.setVisible(binding.rightArrow, false)
                binding.root.setOnClickListener(null)
            }
        }
    }

    /**
     * Horizontal carousel of big rectangle activity cards. The holder listens to its own inner
     * adapter and forwards taps outward.
     */
    inner class ActivityCarouselRectViewHolder(itemView: View) :
        BaseViewHolder<MeditationHomeAdapterItem>(itemView), ItemClickListener<GenericActivity> {
        /**
         * Remembers the row that was last bound, so inner taps can be reported with it. Taps
         * before any bind are dropped.
         */
        private var currentItem: MeditationHomeAdapterItem? = null
        /**
         * Lazy, but touched in init, so it is built together with the holder. Each holder owns one
         * inner adapter that is reused across binds.
         */
        val carouselAdapter: ActivityListAdapter by lazy { ActivityListAdapter(LayoutRes.item_activity_big, MeditationShape.RECT_BIG) }
        private val binding = CategoryListBinding.bind(itemView)

        /**
         * The adapter, listener and decoration are attached once per holder. Doing this in bind
         * would stack another spacing decoration on each rebind.
         */
        init {

            this.binding.recyclerView.adapter = this.carouselAdapter

            this.carouselAdapter.listener = this

            val spacing = Dimens.carousel_item_spacing
            this.binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing, right = spacing))
        }

        /**
         * A null article list leaves the carousel showing the previous item's activities.
         */
        override fun bind(itemData: MeditationHomeAdapterItem, position: Int) {
            currentItem = itemData

            val activities: List<GenericActivity>? = itemData.meditationDisplayData.articles

            if (activities != null) {
                // toMutableList makes a new list, so the inner adapter never holds the view
                // model's list instance.
                val copyActivities: List<GenericActivity>? = activities.toMutableList()

                if (copyActivities != null) {
                    carouselAdapter.replaceItems(copyActivities)
                }
            }
        }

        /**
         * The position here comes from the inner carousel, not from the outer list.
         */
        override fun onItemClick(data: GenericActivity, position: Int, v: View?) {
            val item = currentItem ?: return
            itemClickListener?.onItemEvent(data, item, position, v)
        }

    }

    /**
     * Same flow as the big rectangle carousel, but with small rectangle cards and the
     * item_activity_small layout.
     */
    inner class ActivityCarouselBelowViewHolder(itemView: View) :
        BaseViewHolder<MeditationHomeAdapterItem>(itemView), ItemClickListener<GenericActivity> {
        private var currentItem: MeditationHomeAdapterItem? = null
        val carouselAdapter: ActivityListAdapter by lazy { ActivityListAdapter(LayoutRes.item_activity_small, MeditationShape.RECT_SMALL) }
        private val binding = CategoryListBinding.bind(itemView)

        init {

            this.binding.recyclerView.adapter = this.carouselAdapter

            this.carouselAdapter.listener = this

            val spacing = Dimens.carousel_item_spacing
            this.binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing, right = spacing))
        }

        override fun bind(itemData: MeditationHomeAdapterItem, position: Int) {
            currentItem = itemData

            val activities: List<GenericActivity>? = itemData.meditationDisplayData.articles

            if (activities != null) {
                val copyActivities: List<GenericActivity>? = activities.toMutableList()

                if (copyActivities != null) {
                    carouselAdapter.replaceItems(copyActivities)
                }
            }
        }

        override fun onItemClick(data: GenericActivity, position: Int, v: View?) {
            val item = currentItem ?: return
            itemClickListener?.onItemEvent(data, item, position, v)
        }

    }

    /**
     * Small rectangle cards that use the title-inside layout. Binding and tap forwarding match the
     * other carousels.
     */
    inner class ActivityCarouselInsideViewHolder(itemView: View) :
        BaseViewHolder<MeditationHomeAdapterItem>(itemView), ItemClickListener<GenericActivity> {
        private var currentItem: MeditationHomeAdapterItem? = null
        private val binding = CategoryListBinding.bind(itemView)
        val carouselAdapter: ActivityListAdapter by lazy { ActivityListAdapter(LayoutRes.item_activity_small_title_inside, MeditationShape.RECT_SMALL) }

        /**
         * The listener is set after the decoration here. The inner adapter does not depend on this
         * order, since it is already attached.
         */
        init {
            this.binding.recyclerView.adapter = this.carouselAdapter

            val spacing = Dimens.carousel_item_spacing
            this.binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing, right = spacing))

            this.carouselAdapter.listener = this
        }

        override fun bind(itemData: MeditationHomeAdapterItem, position: Int) {
            currentItem = itemData

            val activities: List<GenericActivity>? = itemData.meditationDisplayData.articles

            if (activities != null) {
                val copyActivities: List<GenericActivity>? = activities.toMutableList()

                if (copyActivities != null) {
                    carouselAdapter.replaceItems(copyActivities)
                }
            }
        }

        override fun onItemClick(data: GenericActivity, position: Int, v: View?) {
            val item = currentItem ?: return
            itemClickListener?.onItemEvent(data, item, position, v)
        }

    }

    /**
     * Circular cards with outlines turned on and their own spacing dimension. Otherwise it behaves
     * like the other carousels.
     */
    inner class ActivityCarouselCircleViewHolder(itemView: View) :
        BaseViewHolder<MeditationHomeAdapterItem>(itemView), ItemClickListener<GenericActivity> {
        private var currentItem: MeditationHomeAdapterItem? = null
        private val binding = CategoryListBinding.bind(itemView)
        /**
         * outlineEnabled is set inside the lazy block, so it is already on before the adapter is
         * attached in init.
         */
        val carouselAdapter: ActivityListAdapter by lazy { ActivityListAdapter(LayoutRes.item_activity_circle, MeditationShape.CIRCLE).apply { outlineEnabled = true } }

        init {
            this.binding.recyclerView.adapter = this.carouselAdapter

            this.carouselAdapter.listener = this

            val spacing = Dimens.carousel_circle_item_spacing
            this.binding.recyclerView.addItemDecoration(SpacingItemDecoration(spacing, right = spacing))
        }

        /**
         * Each bind replaces the inner list only when articles are non-null, then later taps
         * report data against this currentItem.
         */
        override fun bind(itemData: MeditationHomeAdapterItem, position: Int) {
            currentItem = itemData

            val activities: List<GenericActivity>? = itemData.meditationDisplayData.articles

            if (activities != null) {
                val copyActivities: List<GenericActivity>? = activities.toMutableList()

                if (copyActivities != null) {
                    carouselAdapter.replaceItems(copyActivities)
                }
            }
        }

        override fun onItemClick(data: GenericActivity, position: Int, v: View?) {
            val item = currentItem ?: return
            itemClickListener?.onItemEvent(data, item, position, v)
        }

    }
}
