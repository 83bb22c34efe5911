/*
 * Drives the learn home list. It requests articles for the signed-in user with the profile and
 * provider pair saved in UserPreferences, renders LearnState updates, and writes the selected pair
 * back once data arrives. Tapping a provider selector repeats the request with the saved pair.
 * Tapping a category calls selectCategory, and the categoryArticles emission that follows opens
 * ArticleCategoryActivity with the category as a parcelable extra.
 */
package com.calnovex.patient.learn

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.res.ids2.BaseActivity
import app.learn.DefaultState
import app.learn.LearnAdapter
import app.learn.LearnLoadingState
import app.learn.LearnState
import app.learn.R
import analytics.Analytics
import app.res.ids.setVisible
import app.storage.UserPreferences
import app.ui.binding3.RecyclerLoadingBinding
import app.ui.list.ItemClickListener
import com.calnovex.patient.models.learn.CategoryWithArticles
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LearnHomeActivity : BaseActivity(),
    ItemClickListener<LearnHomeViewModel.LearnHomeAdapterItem>,
    Observer<LearnState> {

    private val viewModel: LearnHomeViewModel by viewModel()
    private val session: UserPreferences by inject()
    private val adapter by lazy { LearnAdapter() }
    private val tracker: AnalyticsTracker by inject()
    /**
     * The lazy has no synchronization because the binding is only touched from lifecycle and
     * observer callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { RecyclerLoadingBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setToolbarIcon(R.drawable.toolbar_icon)
        setToolbarBackground(R.drawable.toolbar_background)
        title = getString(R.string.learn).uppercase(Locale.getDefault())

        // The activity is its own observer, so every state goes through onChanged.
        viewModel.uiState.observe(this, this)
        adapter.listener = this
        binding.recyclerView.adapter = adapter
        session.userId?.let {
            Analytics.track()
            val (profile, provider) = session.getLearnSelection()
            viewModel.getArticles(it, profile, provider)
        }

        // Category navigation is indirect: onItemClick only tells the view model, and this
        // observer starts the next screen.
        viewModel.categoryArticles.observe(this) { articles ->
            openArticleCategory(articles)
        }

        tracker.trackScreen("learn/home")
    }

    private fun openArticleCategory(article: CategoryWithArticles) {
        val intent = Intent(this, ArticleCategoryActivity::class.java).apply {
            putExtra("key_category_articles", article)
        }
        startActivity(intent)
    }

    /**
     * Loading hides the list behind the progress bar. A state that is neither loading nor default
     * leaves the views as they are.
     */
    override fun onChanged(value: LearnState?) {
        when (value) {
            is LearnLoadingState -> {
                binding.recyclerView.setVisible(false)
                binding.progressBar.setVisible(true)
            }
            is DefaultState -> {
                binding.recyclerView.setVisible(true)
                binding.progressBar.setVisible(false)

                // The pair comes from the first selected doctor of the first display item. It is
                // saved only when profile and provider are both non-blank, so the next request in
                // onCreate or onItemClick reuses it.
                value.learnDisplayData.firstOrNull()
                    ?.articleDisplayData?.doctors
                    ?.firstOrNull { it.isSelected }
                    ?.let { data ->
                        if (!data.profile.isNullOrBlank() && !data.provider.isNullOrBlank()) {
                            session.setLearnSelection(data.profile!!, data.provider!!)
                        }
                    }

                adapter.replaceItems(value.learnDisplayData)
                Analytics.track()
            }
            else -> {}
        }
    }

    override fun onItemClick(data: LearnHomeViewModel.LearnHomeAdapterItem, position: Int, viewHolder: View?) {
        // A provider selector tap reloads with whatever pair onChanged last saved and records a
        // profile_switch event.
        if (data.type == LearnHomeViewModel.ItemType.PROVIDER_SELECTOR) {
            session.userId?.let {
                Analytics.track()
                val (profile, provider) = session.getLearnSelection()
                viewModel.getArticles(it, profile, provider)
                tracker.trackEvent("profile_switch", "learn")
            }
        } else if (data.type == LearnHomeViewModel.ItemType.LEARN_CATEGORY) {
            // A category tap with no category does nothing.
            val category = data.articleDisplayData.category
            category?.let {
                viewModel.selectCategory(it)
            }
        }
    }
}
