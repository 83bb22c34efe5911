/*
 * Shows the stored user's physical activity history as a paged list. The first page is requested
 * in onCreate, and endless scrolling asks for each later page using the next link in the latest
 * state. Each success state appends its items, and the progress bar follows the loading flag.
 */
package com.calnovex.patient.activity.physical.history

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.ids2.BaseActivity
import com.calnovex.patient.activity.R
import viewbinding.RecyclerLoadingBinding
import app.res.ids.ViewUtils
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.galritix.PhysicalActivityHistoryAdapter
import app.galritix.PhysicalActivityHistoryViewModel
import app.galritix.SuccessState
import app.galritix.UiState
import app.storage.UserPreferences
import tracking.Analytics

class PhysicalActivityHistoryActivity: BaseActivity(), Observer<UiState> {

    private val historyViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel<PhysicalActivityHistoryViewModel>() }
    private val historyAdapter by lazy { PhysicalActivityHistoryAdapter() }
    private val recordsStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserPreferences>() }
    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsTracker>() }
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        RecyclerLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        supportActionBar?.title = getString(R.string.physical_activity_history)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setAdapter(historyAdapter, historyViewModel.pageSize)
        // Stays shown until a success state arrives.
        binding.recyclerView.showLoading()
        historyViewModel.state.observe(this , this)
        // With no stored user id nothing is requested, so the list stays empty and loading.
        recordsStore.userId?.let {
            Analytics.track()
            historyViewModel.loadHistory(it)
        }
        // Requests the next page while the last response carried a next link
        binding.recyclerView?.setupEndlessScrolling {
            val nextLink = historyViewModel.state.value?.next
            if (!nextLink.isNullOrBlank()) {
                recordsStore.userId?.let {
                    historyViewModel.loadHistory(it, nextLink)
                }
                // Returns true whenever a next link exists, even if no user id is stored and no
                // request is made.
                return@setupEndlessScrolling true
            }
            // Reached only with a blank link, so this is false and no further page is requested.
            !nextLink.isNullOrBlank()
        }
        analytics.trackScreen("activity/home/physical/history")
    }

    override fun onChanged(state: UiState?) {
        ViewUtils.setVisible(binding.progressBar, state?.isLoading ?: false)
        if (state is SuccessState) {
            // Items are appended, never replaced, so each page follows the earlier ones; a null
            // history adds nothing but still hides the loading indicator.
            state.history?.let {
                historyAdapter.addItems(it.toMutableList())
            }
            binding.recyclerView?.hideLoading()
            Analytics.track()
        }
    }
}
