/*
 * Loads learning articles from ContentRepository and publishes them to the UI through two LiveData
 * fields, each value paired with the source string the caller passed in. getArticleById looks up
 * one article by id across all categories. getRelatedArticles picks a category, either by the
 * current article or by source, and posts up to three articles that follow the current one,
 * wrapping to the start of the list. Reading is logged through the activity log repository, and
 * renderMarkdown turns markdown into a full HTML page with video tags, a disclaimer and a
 * stylesheet.
 */
package app.learn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.commonsware.cwac.anddown.AndDown
import com.calnovex.patient.models.learn.Article
import com.calnovex.patient.models.learn.ArticleCategory
import app.activitylog.data.ActivityLogRepository
import app.content.ContentRepository
import web.html.HtmlTemplates
import com.calnovex.utils.network.CachePolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class ArticleViewModel(
    private val articleRepository: ActivityLogRepository,
    private val contentRepository: ContentRepository
) : ViewModel() {
    val relatedArticlesLiveData = MutableLiveData<Pair<List<Article>, String?>>()
    val articleLiveData = MutableLiveData<Pair<Article?, String?>>()

    /**
     * Size of the related window: relatedWindow never returns more than this many articles, though
     * it can return fewer.
     */
    private val relatedLimit = 3

    // Category that contains the current article
    private suspend fun getFirstArticleCategory(userId: String, currentArticle: Article): Flow<ArticleCategory?> =
        contentRepository.getArticles(userId, CachePolicy.CACHE_IF_EXCEPTION_NETWORK).take(1).filterNotNull().map { response ->
            response.find { category ->
                category.article.any { it.id == currentArticle.id }
            }
        }

    // Articles following the current one, wrapping around to the start of the list
    private fun relatedWindow(articles: List<Article>, currentArticle: Article): List<Article> {
        // This is -1 when the current article is absent from the list, which makes the window
        // start at index 0.
        val index = articles.indexOfFirst { it.id == currentArticle.id }
        val relatedArticles: List<Article> = when {
            // With 10 articles and index 2, this branch returns indices 3 to 5. With 5 articles
            // and index 3, the else branch takes [4] and then needed = 2 from the start, giving
            // [4, 0, 1].
            articles.size > index + relatedLimit + 1 -> {
                articles.subList(index + 1, index + relatedLimit + 1)
            }
            else -> {
                val leftoff = arrayListOf<Article>()
                leftoff.addAll(articles.subList(index + 1, articles.size))
                val needed = relatedLimit - leftoff.size
                if (needed < index) {
                    leftoff.addAll(articles.subList(0, needed))
                } else {
                    // When fewer articles precede the current one than are needed, all of them are
                    // taken, so the current article is never included. For example, 3 articles
                    // with index 2 give [0, 1].
                    leftoff.addAll(articles.subList(0, maxOf(index, 0)))
                }
                leftoff
            }
        }
        return relatedArticles
    }

    suspend fun getArticleById(userId: String?, articleId: String?, source: String?) {
        // A null userId becomes an empty string. Only the first emission is used, and it is posted
        // even when no article has articleId, giving (null, source).
        contentRepository.getArticles(userId.orEmpty(), CachePolicy.CACHE_IF_EXCEPTION_NETWORK)
            .map { response ->
                response?.flatMap { it.article }
                    ?.find { it.id == articleId }
            }
            .take(1)
            .collect { article ->
                articleLiveData.postValue(Pair(article, source))
            }
    }

    fun getRelatedArticles(userId: String, currentArticle: Article, source: String?) {
        viewModelScope.launch {
            // Without a source, the category is the first one that contains the current article;
            // otherwise source is matched against category ids. Both paths read only the first
            // emission, and if no category matches, nothing is posted.
            if (source.isNullOrEmpty()) {
                getFirstArticleCategory(userId, currentArticle)
                    .mapNotNull { it?.article }
                    .collect { articles ->
                        relatedArticlesLiveData.postValue(
                            Pair(
                                first= relatedWindow(articles= articles.toMutableList(), currentArticle = currentArticle),
                                second = source
                            )
                        )
                    }

            } else {
                contentRepository.getArticles(userId, CachePolicy.CACHE_IF_EXCEPTION_NETWORK)
                    .take(1)
                    .map { response ->
                        response?.find { it.id == source }
                    }
                    .mapNotNull { it?.article }
                    .collect { articles ->
                        relatedArticlesLiveData.postValue(
                            Pair(
                                first = relatedWindow(articles= articles.toMutableList(), currentArticle = currentArticle),
                                second = source
                            )
                        )
                    }
            }
        }
    }

    fun logArticleReading(patientId: String, article: Article) {
        viewModelScope.launch {
            try {
                // Activity key is "type:id". A failure is handed to logging.Logger.error and not rethrown.
                articleRepository.logActivity(patientId, "${article.type}:${article.id}")
            } catch (ex: Exception) {
                logging.Logger.error(ex)
            }
        }
    }

    fun renderMarkdown(markdown: String, disclaimer: String): String {
        var html = AndDown().markdownToHtml(markdown)
        val templates = HtmlTemplates

        // Replace all video links
        var lastEnd = 0
        while (lastEnd < html.length) {
            // Each pass searches again from index 0 of the updated html. lastEnd does not move the
            // search; it only stops the loop when no match remains or a match reaches the end of
            // html.
            val result = templates.videoLinkPattern.find(html, startIndex = 0)
            if (result != null) {
                lastEnd = result.range.last + 1
                val groups = result.groupValues
                // groupValues holds the whole match at 0 plus four groups, of which 1 and 3 supply
                // the video and thumbnail URLs. A match of any other shape is left unreplaced.
                if (groups.isNotEmpty() && groups.size == 5) {
                    html = html.replaceRange(
                        range = result.range,
                        replacement = templates.buildVideoTag(
                            videoUrl = groups[1],
                            thumbnailUrl = groups[3]
                        )
                    )
                }
            } else {
                lastEnd = html.length
            }
        }

        // Inject disclaimer
        html = templates.buildDisclaimerHtml(html = html, disclaimer = disclaimer)

        // The disclaimer is already inside html at this point, and the stylesheet is placed before
        // the body.
        return "<html> ${templates.buildStylesheet()} <body> $html </body></html>"
    }
}
