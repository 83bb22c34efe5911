/*
 * Builds the rows of the Learn home list from the repository's first pair of article categories
 * and doctors. getArticles filters the categories by a profile, then lays out an optional provider
 * selector, then for each category a header, its article list and a divider, and posts the result
 * as DefaultState. updateDoctorSelection marks at most one doctor in the selector row as selected.
 * selectCategory emits a one-shot CategoryWithArticles event, but only once uiState holds
 * DefaultState, so it depends on getArticles having posted its result.
 */
package com.calnovex.patient.learn

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.ContentRepository
import app.learn.DefaultState
import app.learn.LearnLoadingState
import app.learn.LearnState
import app.util.SingleLiveEvent
import com.calnovex.core.models.Doctor
import com.calnovex.patient.models.learn.Article
import com.calnovex.patient.models.learn.ArticleCategory
import com.calnovex.patient.models.learn.CategoryWithArticles
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class LearnHomeViewModel(private val contentRepository: ContentRepository) : ViewModel() {

    val uiState = MutableLiveData<LearnState>()
    val categoryArticles = SingleLiveEvent<CategoryWithArticles>()

    fun getArticles(patientId: String, selectedProfileId: String, selectedProviderId: String) {
        // The loading state is set at once on the calling thread; the finished list comes later
        // through postValue from the coroutine.
        uiState.value = LearnLoadingState()
        viewModelScope.launch {
            launch {
                contentRepository.getArticlesWithProvider(patientId)
                    .mapNotNull { it }
                    .map { pair ->
                        val effectiveProfileId = if (selectedProfileId.isBlank()) {
                            // With no profile selected, the first provider's profile is used; with
                            // no providers there is no profile and no category matches.
                            pair.second.firstOrNull()?.profile
                        } else selectedProfileId
                        // Keeps only categories whose profiles list contains the effective
                        // profile; a null category list becomes an empty list.
                        val articleCategories = pair.first
                            ?.filter { it.profiles?.contains(effectiveProfileId) == true }
                            ?: ArrayList()
                        Pair(articleCategories, pair.second)
                    }.collect { pair ->
                        val categories = pair.first
                        val providers = pair.second
                        // Taken from the first filtered category only: if the first has no
                        // articles and the second has three, every row still gets false.
                        val areSessionsAvailable = categories.firstOrNull()?.article?.isNotEmpty() ?: false
                        val adapterItems = ArrayList<LearnHomeAdapterItem>()
                        // With one provider or none, no selector row is added.
                        if (providers.size > 1) {
                            adapterItems.add(0, LearnHomeAdapterItem(
                                ItemType.PROVIDER_SELECTOR,
                                ArticleDisplayData(providers, null, null),
                                areSessionsAvailable))
                        }
                        categories.forEach {
                            adapterItems.add(LearnHomeAdapterItem(
                                ItemType.LEARN_CATEGORY,
                                ArticleDisplayData(null, it, null),
                                areSessionsAvailable))
                            adapterItems.add(LearnHomeAdapterItem(
                                ItemType.LEARN_CATEGORY_LIST,
                                ArticleDisplayData(null, null, it.article),
                                areSessionsAvailable))
                            adapterItems.add(LearnHomeAdapterItem(
                                ItemType.DIVIDER,
                                ArticleDisplayData(null, null, null),
                                areSessionsAvailable))
                        }
                        if (adapterItems.isNotEmpty()) {
                            // Drops the divider after the last category, so dividers only separate
                            // categories.
                            if (adapterItems.last().type == ItemType.DIVIDER) {
                                adapterItems.removeAt(adapterItems.lastIndex)
                            }
                            // Reads doctors from list[0], which only the provider selector row
                            // carries; with one provider the first row is a category header and no
                            // doctor is touched.
                            updateDoctorSelection(adapterItems, selectedProfileId, selectedProviderId)
                        }
                        // With no matching categories and at most one provider, an empty list is
                        // posted.
                        uiState.postValue(DefaultState(learnDisplayData = adapterItems))
                        // Only the first emission is needed
                        cancel()
                    }
            }
        }
    }

    fun selectCategory(category: ArticleCategory) {
        // Clicks that arrive while loading are ignored.
        if (uiState.value is DefaultState) {
            categoryArticles.setValue(
                CategoryWithArticles(
                    category.title,
                    category.id, category.article)
            )
        }
    }

    /**
     * Selects the doctor matching the given profile and provider, or the first doctor if none matches
     */
    private fun updateDoctorSelection(list: List<LearnHomeAdapterItem>,
                                       selectedProfileId: String,
                                       selectedProviderId: String) {
        val doctors = list[0].articleDisplayData.doctors
        // Matches against the raw selectedProfileId, not the fallback profile used for filtering
        // above.
        val doctor = doctors?.find {
            it.profile == selectedProfileId && it.provider == selectedProviderId
        }
        // Clears every flag first so that at most one doctor ends up selected; this changes the
        // Doctor objects held in the row.
        doctors?.forEach { it.isSelected = false }
        if (doctor == null) {
            doctors?.firstOrNull()?.let {
                // The fallback first doctor is selected only if both its profile and provider are
                // non-blank; otherwise none is selected.
                if (!(it.profile.isNullOrBlank() || it.provider.isNullOrBlank())) {
                    it.isSelected = true
                }
            }
        } else {
            doctor.isSelected = true
        }
    }

    data class LearnHomeAdapterItem(
        val type: ItemType,
        val articleDisplayData: ArticleDisplayData,
        val areSessionsAvailable: Boolean
    )

    /**
     * Each row fills one field: doctors for PROVIDER_SELECTOR, category for LEARN_CATEGORY,
     * articles for LEARN_CATEGORY_LIST, and none for DIVIDER.
     */
    data class ArticleDisplayData(
        val doctors: List<Doctor>?,
        val category: ArticleCategory?,
        val articles: List<Article>?
    )

    enum class ItemType {
        PROVIDER_SELECTOR,
        LEARN_CATEGORY,
        LEARN_CATEGORY_LIST,
        DIVIDER
    }
}
