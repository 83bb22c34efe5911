/*
 * Renders the learn home screen as one list of mixed rows: dividers, horizontal article carousels,
 * category headers and a provider selector. getItemViewType returns the item's ItemType ordinal,
 * and onCreateViewHolder maps that ordinal back to a holder. Category headers and doctor selection
 * report clicks through the adapter's listener. Article clicks inside a carousel are handled by
 * the holder itself, which starts ArticleDetailActivity with the article and the category id. When
 * the thumbnail has a transition name, the activity opens with a shared-element animation.
 */
package app.learn

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import app.learn.databinding.CategoryItemBinding
import app.learn.databinding.CategoryListBinding
import extensions.dpToPx
import app.res.ids.setVisible
import app.ui.list.BaseListAdapter
import app.ui.list.BaseViewHolder
import app.ui.list.ItemClickListener
import app.ui.list.SpacingItemDecoration
import com.calnovex.core.models.Doctor
import com.calnovex.patient.learn.ArticleDetailActivity
import com.calnovex.patient.learn.LearnHomeViewModel.ItemType
import com.calnovex.patient.learn.LearnHomeViewModel.LearnHomeAdapterItem
import com.calnovex.patient.models.learn.Article
import com.calnovex.patient.models.learn.ArticleCategory
import com.calnovex.patient.views.multiprofile.ProfileSelectionBottomSheet
import ui.binding.ProfileSelectionBinding

class LearnAdapter :
        BaseListAdapter<LearnHomeAdapterItem, BaseViewHolder<LearnHomeAdapterItem>>() {

  private fun createCategoryListView(parent: ViewGroup): View {
    return LayoutInflater.from(parent.context)
        .inflate(LayoutIds.learnCategoryList, parent, false)
  }

  private fun createCategoryView(parent: ViewGroup): View {
    return LayoutInflater.from(parent.context).inflate(LayoutIds.learnCategory, parent, false)
  }

  /**
   * Creates a divider view spanning the full width
   */
  private fun createDividerView(context: Context): View {
    return View(context).apply {
      // The divider is full width and 12 dp tall, converted to pixels.
      layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 12.dpToPx())
      setBackgroundColor(ContextCompat.getColor(context, ColorIds.divider))
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder<LearnHomeAdapterItem>, position: Int) {
    val item = getItem(position)
    holder.bind(item, position)
  }

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
  ): BaseViewHolder<LearnHomeAdapterItem> {
    val context = parent.context
    return when {
      // Ordinals are compared one by one; a type with no branch here, like an unknown one, gets a
      // divider row.
      viewType == ItemType.DIVIDER.ordinal -> DividerViewHolder(createDividerView(context))
      viewType == ItemType.LEARN_CATEGORY_LIST.ordinal ->
          ArticleListViewHolder(createCategoryListView(parent))
      viewType == ItemType.LEARN_CATEGORY.ordinal -> CategoryViewHolder(createCategoryView(parent))
      viewType == ItemType.PROVIDER_SELECTOR.ordinal -> {
        val itemView =
            LayoutInflater.from(context).inflate(LayoutIds.providerSelector, parent, false)
        ProviderViewHolder(itemView)
      }
      else -> DividerViewHolder(createDividerView(context))
    }
  }

  override fun getItemViewType(position: Int): Int {
    return items[position].type.ordinal
  }

  inner class DividerViewHolder(itemView: View) : BaseViewHolder<LearnHomeAdapterItem>(itemView) {
    /**
     * Dividers carry no data, so there is nothing to bind.
     */
    override fun bind(item: LearnHomeAdapterItem, position: Int) {}
  }

  inner class ArticleListViewHolder(itemView: View) :
      BaseViewHolder<LearnHomeAdapterItem>(itemView),
      ItemClickListener<Article> {

    private val binding = CategoryListBinding.bind(itemView)
    /**
     * Each carousel holder owns its own nested adapter. init wires the spacing, adapter and
     * listener once per holder, so a recycled holder only needs new items in bind.
     */
    val articleAdapter by lazy { ArticleAdapter(LayoutIds.articleItem) }
    private var category: ArticleCategory? = null

    init {
      val spacing = DimenIds.listSpacing
      binding.recycler.addItemDecoration(SpacingItemDecoration(left = spacing, right = spacing))
      binding.recycler.adapter = articleAdapter
      articleAdapter.listener = this
    }

    override fun bind(item: LearnHomeAdapterItem, position: Int) {
      // The category is kept so onItemClick can put its id into the intent; it always reflects the
      // last bound item.
      category = item.articleDisplayData.category
      val articles = item.articleDisplayData.articles
      // Null articles hide the whole carousel row instead of showing an empty strip.
      if (articles == null) {
        binding.root.setVisible(false)
      } else {
        binding.root.setVisible(true)
        articleAdapter.replaceItems(articles.toMutableList())
      }
    }

    override fun onItemClick(data: Article, position: Int, view: View?) {
      val context = itemView.context
      val intent = Intent(context, ArticleDetailActivity::class.java)
      intent.putExtra("article_key", data)
      intent.putExtra("article_id_category_key", category?.id)
      // Pass transition animation data
      view?.let {
        val thumbnail = it.findViewById<ImageView>(ViewIds.articleThumbnail)
        // ArticleAdapter sets the transition name to null when the article has no image.
        if (thumbnail != null && thumbnail.transitionName == null) {
          // An article without an image has no transition name; it opens with no animation.
          itemView.context.startActivity(intent)
        } else if (thumbnail != null) {
          // The transition name goes into the intent so the detail screen can match its own shared
          // element to it.
          intent.putExtra(
              "article_shared_element_transition_key",
              thumbnail.transitionName
          )
          // This cast requires the thumbnail's context to be the hosting AppCompatActivity.
          val options =
              ActivityOptionsCompat.makeSceneTransitionAnimation(
                  thumbnail.context as AppCompatActivity,
                  thumbnail,
                  thumbnail.transitionName
              )
          itemView.context.startActivity(intent, options.toBundle())
        }
      }
    }
  }

  inner class CategoryViewHolder(itemView: View) : BaseViewHolder<LearnHomeAdapterItem>(itemView) {

    private val binding = CategoryItemBinding.bind(itemView)

    override fun bind(item: LearnHomeAdapterItem, position: Int) {
      val category = item.articleDisplayData.category
      if (category == null) {
        binding.root.setVisible(false)
      } else {
        binding.root.setVisible(true)
        binding.title.text = category.title
      }
      // The listener is set again on every bind, so a click reports the currently bound item and
      // position.
      binding.root.setOnClickListener { listener?.onItemClick(item, position, it) }
    }
  }

  inner class ProviderViewHolder(itemView: View) :
      BaseViewHolder<LearnHomeAdapterItem>(itemView) {

    private val binding = ProfileSelectionBinding.bind(itemView)

    override fun bind(item: LearnHomeAdapterItem, position: Int) {
      val doctors = item.articleDisplayData.doctors?.toMutableList()
      // The title's visibility depends only on areSessionsAvailable, whether or not doctors are
      // present.
      binding.titleView.setVisible(!item.areSessionsAvailable)
      if (doctors == null) {
        itemView.setVisible(false)
      } else {
        itemView.setVisible(true)
        // The selection listener is replaced on each bind, so picking a doctor reports this row's
        // current item. The chosen doctor itself is not passed on.
        binding.profileSelection.onProfileSelectionListener =
            object : ProfileSelectionBottomSheet.DoctorSelectionListener {
              override fun onDoctorSelected(doctor: Doctor) {
                listener?.onItemClick(item, position, itemView)
              }
            }
        binding.profileSelection.bindDoctors(
            ArrayList(doctors),
            "article"
        )
      }
    }
  }
}
