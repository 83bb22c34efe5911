/*
 * Shows a paged list of as-needed medication history, fed by a view model through its
 * historyState. On creation the fragment starts observing that state and sets up the list. It then
 * hands the host intent's medications to the view model, requests the first page for the current
 * user, and wires endless scrolling. Each later page is fetched with the `next` cursor taken from
 * the latest state. Each DefaultState appends its items and hides the loading indicator, and other
 * states are ignored.
 */
package com.calnovex.patient.medication.history.asneeded

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import com.calnovex.patient.models.medication.Medication
import app.res.ids.createViewBindingDelegate
import app.storage.UserPreferences
import analytics.AnalyticsTracker
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.medication.R
import app.ui.binding7.FragmentScheduledHistoryBinding
import medication.schedule.DefaultState
import medication.schedule.HistoryAdapter
import medication.schedule.HistoryState
import medication.schedule.HistoryViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AsNeededHistoryFragment : BaseFragment(R.layout.fragment_scheduled_history), Observer<HistoryState> {
    private val binding: FragmentScheduledHistoryBinding by createViewBindingDelegate(FragmentScheduledHistoryBinding::bind)
    /**
     * Resolved through Koin once, on first use.
     */
    private val historyViewModel: HistoryViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getViewModel() }
    private val adapter: HistoryAdapter by lazy { HistoryAdapter() }
    private val medicationStore: UserPreferences by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to the view lifecycle, so updates stop when the view is destroyed. The fragment
        // itself receives them in onChanged.
        historyViewModel.historyState.observe(viewLifecycleOwner, this)

        binding.historyErv
            .setLayoutManager(LinearLayoutManager(context, LinearLayout.VERTICAL, false))
        binding.historyErv.setAdapter(adapter, 20)
        binding.historyErv.scrollRecyclerView()

        // The medication list comes from the host activity's intent, if present, and is set before
        // any fetch.
        activity?.intent?.getParcelableArrayListExtra<Medication>("medication_key")?.let {
            historyViewModel.setMedications(it)
        }

        medicationStore.userId?.let { userId ->
            Analytics.instance.logEvent()
            // A null cursor requests the first page. Nothing is fetched when no user id is stored.
            historyViewModel.fetchHistory(userId, null)
        }

        // Loads the next page when a cursor is present; returns whether more pages remain.
        binding.historyErv.setupEndlessScrolling {
            // Read from the last emitted state, so it is null before the first page arrives.
            val next = historyViewModel.historyState.value?.next
            if (!next.isNullOrBlank()) {
                medicationStore.userId?.let { userId -> historyViewModel.fetchHistory(userId, next) }
            }
            // For example, next = "p2" fetches that page and returns true, while a null or blank
            // cursor fetches nothing and returns false.
            !next.isNullOrBlank()
        }
    }

    override fun onChanged(it: HistoryState) {
        when (it) {
            is DefaultState -> {
                // Items are appended, never replaced, so pages accumulate in arrival order.
                it.data?.let { data ->
                    data.toMutableList()?.let { deepCloneData ->
                        adapter.appendItems(deepCloneData)
                    }
                }
                // Runs even when data is null, so loading never stays shown after a DefaultState.
                binding.historyErv.hideLoading()
                Analytics.instance.logEvent()
            }
            else -> {}
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The screen view is tracked only when the fragment becomes visible, not when it is
        // hidden.
        if(isVisibleToUser){
            analyticsTracker.trackScreen("medication/home/history/as_needed_adherence")
        }
    }
}
