/*
 * Shows one learning category's articles in a two-column grid and opens an article's detail screen
 * when a card is tapped. The category comes ready-made in the launching intent, or else the view
 * model fetches it by user and category id and its LiveData result goes to onCategoryLoaded. Both
 * routes end in showArticles and store the category in currentCategory, which the click handler
 * later reads.
 */
package com.calnovex.patient.learn

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.AnalyticsTracker
import app.res.ids2.BaseActivity
import app.learn.ArticleAdapter
import app.learn.ArticleCategoryViewModel
import app.learn.R
import app.navigation.Navigator
import app.res.ids.setVisible
import app.storage.UserPreferences
import app.ui.binding3.ListLoadingBinding
import app.ui.list.ItemClickListener
import app.ui.list.SpacingItemDecoration
import com.calnovex.patient.models.learn.Article
import com.calnovex.patient.models.learn.ArticleCategory
import com.calnovex.patient.models.learn.CategoryWithArticles
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticleCategoryActivity : BaseActivity(), ItemClickListener<Article> {

    private val tracker: AnalyticsTracker by inject()
    private val viewModel: ArticleCategoryViewModel by viewModel()
    private val session: UserPreferences by inject()
    private val binding by lazy { ListLoadingBinding.inflate(layoutInflater) }
    val adapter by lazy { ArticleAdapter(R.layout.item_large_lesson_card) }
    private val imageNavigator: Navigator by inject()
    /**
     * This is set on both load routes before the list is filled, so any clicked card already has a
     * category here.
     */
    private var currentCategory: CategoryWithArticles? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()

        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                left = R.dimen.card_spacing,
                right = R.dimen.card_spacing_end,
                bottom = R.dimen.card_spacing
            )
        )
        binding.recyclerView.adapter = adapter
        adapter.listener = this

        // A category passed in by the caller skips the load entirely, and the observer below is
        // then never registered.
        val articleCategory = intent.getParcelableExtra<CategoryWithArticles>("key_category_articles")
        if (articleCategory != null) {
            currentCategory = articleCategory
            showArticles(articleCategory)
        } else {
            viewModel.categoryLiveData.observe(this) { onCategoryLoaded(it) }

            // Without a signed-in user id nothing is requested, so the list is never filled.
            session.userId?.let {
                val categoryRef = intent.getStringExtra("key_category_id")
                viewModel.getArticleCategory(it, categoryRef)
            }
        }

        tracker.trackScreen("learn/home/category")
    }

    private fun onCategoryLoaded(category: ArticleCategory?) {
        if (category != null) {
            val categoryArticles = CategoryWithArticles(
                categoryName = category.title,
                categoryId = category.id,
                articles = category.article
            )
            currentCategory = categoryArticles
            showArticles(categoryArticles)
        } else {
            // A null category sends the user to the learn home and removes this screen from the
            // back stack.
            startActivity(Intent(this, LearnHomeActivity::class.java))
            finish()
        }
    }

    private fun showArticles(categoryWithArticles: CategoryWithArticles) {
        binding.recyclerView.setVisible(true)
        binding.progressBar.setVisible(false)

        // toList gives the adapter its own list rather than the category's articles collection.
        adapter.replaceItems(categoryWithArticles.articles.toList())
        title = categoryWithArticles.categoryName
    }

    override fun onItemClick(data: Article, position: Int, viewHolder: View?) {
        // Navigation happens only when the tapped row's view holds an ImageView with id image.
        // That view is handed over as the shared element, with the article's image value as its
        // transition name.
        viewHolder?.findViewById<ImageView>(R.id.image)?.let { image ->
            imageNavigator.openArticleDetail(
                context = this,
                article = data,
                categoryTitle = currentCategory?.categoryId,
                transitionName = data.image,
                lastClickedView = image
            )
        }
    }
}
