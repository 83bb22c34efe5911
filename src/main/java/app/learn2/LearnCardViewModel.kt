/*
 * Loads one article for a patient and posts it, paired with the id of the item that holds it, to
 * articles.
 */
package app.learn2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.DashboardViewModel
import app.content.ContentRemoteDataSource
import com.calnovex.patient.models.learn.Article
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import extensions.timeout as withTimeout
import com.calnovex.utils.network.CachePolicy

class LearnCardViewModel(private val contentRepository: ContentRemoteDataSource) : DashboardViewModel() {

    val articles = MutableLiveData<Pair<Article,String>>()

    fun getArticle(patientId: String) {
        viewModelScope.launch {
            // Collection runs in its own child job, so the cancel after the first post stops only
            // this job and not viewModelScope.
            launch {
                // The chain keeps the first item of each emission, drops items with no articles,
                // and pairs that item's first article with the item's id.
                contentRepository
                    .getArticles(patientId, CachePolicy.CACHE_IF_EXCEPTION_NETWORK).mapNotNull { it?.firstOrNull() }
                    .filter { it.article.isNotEmpty() }
                    .map { it.article.first() to it.id }
                    .withTimeout(3000)
                    .collect {
                        articles.postValue(it)
                        // Only the first result is needed
                        cancel()
                    }
            }
        }
    }
}
