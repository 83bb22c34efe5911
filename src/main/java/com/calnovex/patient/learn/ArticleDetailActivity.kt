/*
 * Shows one article in a WebView with related articles below it. Observers are set up first; then
 * an article from the intent is shown at once, or the view model loads one by id. Each shown
 * article, when there is a user id, is logged as read and starts a related fetch. That fetch's
 * result rebuilds the footer list, and each row opens another detail screen with the same
 * category.
 */
package com.calnovex.patient.learn

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.learn.ArticleViewModel
import app.navigation.Navigator
import app.res.ids.setVisible
import app.res.ids2.BaseActivity
import app.storage.UserPreferences
import app.ui.binding3.ArticleBinding
import com.calnovex.patient.models.learn.Article
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reads one article: given in the intent (`article_key`) or found by id (`article_id_key`). The
 * markdown is shown as HTML, the reading is logged, and related articles of the category
 * (`article_id_category_key`) are listed below it.
 */
class ArticleDetailActivity : BaseActivity() {

    private val viewModel: ArticleViewModel by viewModel()
    private val session: UserPreferences by inject()
    private val navigator: Navigator by inject()
    private val binding by lazy { ArticleBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        val category = intent.getStringExtra("article_id_category_key")
        // A null article closes the screen. The pair's second value is handed on as the category
        // used for related articles.
        viewModel.articleLiveData.observe(this) { (article, source) ->
            if (article == null) finish() else showArticle(article, source)
        }
        viewModel.relatedArticlesLiveData.observe(this) { (articles, source) -> showRelated(articles, source) }
        val article = intent.getParcelableExtra<Article>("article_key")
        // An article passed in the intent is shown at once with no lookup. Otherwise the id extra,
        // which may be null, goes to the view model together with the user id.
        if (article != null) {
            showArticle(article, category)
        } else {
            lifecycleScope.launch {
                viewModel.getArticleById(session.userId, intent.getStringExtra("article_id_key"), category)
            }
        }
    }

    private fun showArticle(article: Article, category: String?) {
        title = article.title
        binding.titleView.text = article.title
        binding.sourceView.text = article.source
        binding.sourceView.setVisible(!article.source.isNullOrBlank())
        val html = viewModel.renderMarkdown(article.markdown, article.disclaimer.orEmpty())
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        // Logging and the related fetch both need a user id, so with a null user id only the
        // article itself is shown.
        session.userId?.let {
            viewModel.logArticleReading(it, article)
            viewModel.getRelatedArticles(it, article, category)
        }
    }

    private fun showRelated(articles: List<Article>, category: String?) {
        binding.footerLayout.setVisible(articles.isNotEmpty())
        // Cleared first so each new related list replaces, rather than adds to, the rows already
        // shown.
        binding.container.removeAllViews()
        articles.forEach { related ->
            binding.container.addView(TextView(this).apply {
                text = related.title
                setOnClickListener { navigator.openArticleDetail(this@ArticleDetailActivity, related, category) }
            })
        }
    }
}
