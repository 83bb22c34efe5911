/*
 * Shows a list of Article items in rows inflated from the layout id given to the constructor, so
 * one adapter class can serve different row layouts. Each view holder finds its title, duration,
 * thumbnail and premium views lazily and fills them from one article. A click passes the article,
 * its current adapter position and the row view to the adapter's listener. The thumbnail's
 * transition name is set to the image value, so a click handler can start a shared-element
 * transition from it.
 */
package app.learn

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.loadImage
import app.res.ids.setVisible
import app.ui.list.BaseListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.calnovex.patient.models.learn.Article

class ArticleAdapter(private val layoutId: Int) :
    BaseListAdapter<Article, ArticleAdapter.ArticleViewHolder>() {

  override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
    val article = getItem(position)
    holder.bind(article)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    return ArticleViewHolder(itemView)
  }

  inner class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup runs once per holder; recycled rows reuse the found views on every later bind.
     */
    private val titleView by lazy { itemView.findViewById<TextView>(ViewIds.articleTitle) }
    private val articleDurationTv by lazy { itemView.findViewById<TextView>(ViewIds.articleDuration) }
    private val thumbnailView by lazy { itemView.findViewById<ImageView>(ViewIds.articleThumbnail) }
    private val premiumView by lazy { itemView.findViewById<ImageView>(ViewIds.articlePremium) }

    fun bind(article: Article) {
      titleView?.text = article.title
      // The duration is hidden when length is null, so a recycled row never shows the previous
      // article's text. When present, length is formatted into the minRead string template.
      articleDurationTv.setVisible(article.length != null)
      article.length?.let {
        articleDurationTv?.apply {
          val formattedTextTemplate = itemView.context.getString(StringIds.minRead)
          text = String.format(formattedTextTemplate, article.length)
        }
      }
      article.image?.also {
        thumbnailView?.transitionName = article.image
        thumbnailView?.loadImage(it, DrawableIds.placeholder, true, DrawableTransitionOptions.withCrossFade())
      } ?: thumbnailView?.let {
        it.transitionName = null
        Glide.with(it).clear(it)
        it.setImageResource(DrawableIds.placeholder)
      }
      premiumView?.setVisible(article.hasInlineVideo())
      // adapterPosition is read when the click happens, not when the row is bound.
      itemView.setOnClickListener { listener?.onItemClick(article, adapterPosition, itemView) }
    }
  }
}
