package com.calnovex.patient.checklist.history

import analytics.Analytics
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.checklist.ChecklistAdapter
import app.checklist.ChecklistHistoryViewModel
import app.checklist.LoadingState
import app.checklist.ShowDataState
import app.checklist.ViewState
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.checklist.databinding.FragmentChecklistHistoryBinding
import app.res.ids.ViewUtils
import extensions.createViewBindingDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.list.SpacingItemDecoration
import resources.ChecklistLayout
import app.checklist.state.ChecklistStrings
import app.checklist.state.DialogIds
import app.storage.UserPreferences
import tracking.AnalyticsTracker

class ChecklistHistoryFragment :
    BaseFragment(layout = ChecklistLayout.HISTORY),
    Observer<ViewState> {

    private val historyViewModel: ChecklistHistoryViewModel by viewModel()
    private var historyAdapter: ChecklistAdapter? = null

    /**
     * Renders each state from historyViewModel: any state other than LoadingState and
     * ShowDataState, including null, is ignored.
     */
    override fun onChanged(it: ViewState?) {
        when (it) {
            LoadingState -> {
                ViewUtils.setVisible(binding.historyRv, false)
                ViewUtils.setVisible(binding.progressBar, true)
            }
            is ShowDataState -> {
                ViewUtils.setVisible(binding.historyRv, true)
                ViewUtils.setVisible(binding.progressBar, false)
                // Each page is appended to what the adapter already holds rather than replacing
                // it; with a null newPage nothing is added, but the list still leaves its loading
                // state.
                it.newPage?.let { historyAdapter?.addItems(it) }
                binding.historyRv.hideLoading()
            }
            else -> { }
        }
    }

    private val sessionSource: UserPreferences by inject()

    private val analytics: AnalyticsTracker by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // LiveData only delivers once the view lifecycle is started, which is after this method
        // has created historyAdapter, so onChanged finds it set.
        historyViewModel.historyLiveData.observe(viewLifecycleOwner, this)
        activity?.title = getString(ChecklistStrings.title)
        // Without a userId nothing is tracked or fetched, and the list stays empty.
        sessionSource.userId?.apply {
            Analytics.track()
            // The null second argument takes the place of the next value that the scroll callback
            // passes for later pages.
            historyViewModel.fetchHistory(this, null)
        }
        // Requests the next page if there is one; returns whether more pages remain.
        binding.historyRv.setupEndlessScrolling({
            // The next value can only be read while the state is ShowDataState; during
            // LoadingState it is null, so no request is made and scrolling reports no more pages.
            val next = (historyViewModel.historyLiveData.value as? ShowDataState)?.next
            if (!next.isNullOrBlank()) {
                sessionSource.userId?.apply {
                    historyViewModel.fetchHistory(this, next)
                }
            }
            return@setupEndlessScrolling !next.isNullOrBlank()
        })
        binding.historyRv.apply {
            layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
        }
        historyAdapter = ChecklistAdapter()
        // The adapter is handed over together with the view model's page size.
        binding.historyRv.setAdapter(historyAdapter!!, historyViewModel.pageSize)
        val decoration = SpacingItemDecoration(
            bottom = DialogIds.messageId
        )
        binding.historyRv.recyclerView.addItemDecoration(decoration)
        // Logs a screen view on every call to this method, whether or not a userId is present.
        analytics.trackScreen("checklist/history")
    }

    private val binding by createViewBindingDelegate(FragmentChecklistHistoryBinding::bind)
}
