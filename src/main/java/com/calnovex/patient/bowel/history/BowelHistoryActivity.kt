/*
 * Shows the stored user's bowel history as a list that loads more pages as the user scrolls. The
 * activity observes the view model's state and asks for the first page with a null key. Each time
 * the list scrolls to its end, it asks for the page named by the state's next key. A received
 * state's totalHistory is diffed into the adapter, and the loading indicator is hidden when a page
 * arrives or loading stops.
 */
package com.calnovex.patient.bowel.history

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.ids2.BaseActivity
import app.binding3.HistoryBinding
import app.bowel.BowelDiffCallback
import analytics.Analytics
import app.bowel.history.BowelHistoryAdapter
import app.bowel.history.PageReceivedState as HistoryLoaded
import app.bowel.history.HistoryState
import app.bowel.history.LoadingState
import app.bowel.history.BowelHistoryViewModel as HistoryViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences

class BowelHistoryActivity : BaseActivity(), Observer<HistoryState> {

    /**
     * Used both as the size of each fetch and as the page size handed to the recycler view with
     * the adapter.
     */
    private val pageSize = 20

    private val tracker: AnalyticsTracker by inject()
    private val binding: HistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        HistoryBinding.inflate(layoutInflater)
    }
    private val adapter: BowelHistoryAdapter by lazy {
        BowelHistoryAdapter()
    }
    private val viewModel: HistoryViewModel by viewModel()
    private val session: UserPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setupToolbar()

        viewModel.state.observe(this, this)

        // No stored user id means no first request, and onLoadStarted is not reported.
        session.userId?.let {
            Analytics.onLoadStarted()
            viewModel.fetchHistory(it, null, pageSize)
        }
        // The lambda reports whether another page exists: true only when the current state holds a
        // non-blank next key, which is also the key sent to fetchHistory.
        binding.recyclerView.setupEndlessScrolling {
            var loadMore = false
            val lastPageKey = viewModel.state.value?.next
            if (lastPageKey != null && lastPageKey.isNotBlank()) {
                session.userId?.let {
                    viewModel.fetchHistory(it, lastPageKey, pageSize)
                }
            }
            if (lastPageKey != null && lastPageKey.isNotBlank()) {
                loadMore = true
            }
            loadMore
        }
        binding.recyclerView.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        binding.recyclerView.setAdapter(adapter, pageSize)
        // The indicator stays visible until onChanged hides it for a received page or a finished
        // load.
        binding.recyclerView.showLoading()

        tracker.trackScreen("bowel/home/history")
    }

    override fun onChanged(currentState: HistoryState) {
        when (currentState) {
            is HistoryLoaded -> {
                val bowels = currentState.totalHistory
                if (bowels != null) {

                    // The new list is diffed against the adapter's current items instead of
                    // replacing all rows, and it becomes the adapter's list.
                    adapter.updateItemsWithDiff(bowels, BowelDiffCallback(adapter.items, bowels))

                    binding.recyclerView.hideLoading()
                }
            }
            // A failed page ends the list's wait, so the next scroll can ask for it again.
            is LoadingState -> if (!currentState.isLoading) binding.recyclerView.hideLoading()
            else -> Unit
        }
    }
}
