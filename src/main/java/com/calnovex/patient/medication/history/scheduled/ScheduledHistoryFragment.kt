/*
 * Shows scheduled medication history as a list that loads more pages as the user scrolls. The
 * fragment observes the view model's history and handles only DefaultState: it appends that page's
 * items to the adapter and hides the list's loading indicator. On activity creation it sets up the
 * list, copies medications from the activity intent, and requests the first page with a null
 * token. Each later page uses the `next` token from the latest state.
 */
package com.calnovex.patient.medication.history.scheduled

import analytics.AnalyticsTracker
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.medication.R
import app.ui.binding7.FragmentScheduledHistoryBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.calnovex.patient.models.medication.Medication
import medication.history.DefaultState
import medication.history.MedicationHistoryAdapter
import medication.history.ScheduleState
import medication.history.ScheduledHistoryViewModel
import app.storage.UserPreferences
import tracking.Analytics
import app.res.ids.createViewBindingDelegate

class ScheduledHistoryFragment : BaseFragment(R.layout.fragment_scheduled_history),
    Observer<ScheduleState> {
    private val adapter by lazy { MedicationHistoryAdapter() }
    private val binding by createViewBindingDelegate(FragmentScheduledHistoryBinding::bind)
    private val viewModel: ScheduledHistoryViewModel by viewModel()
    private val analytics: AnalyticsTracker by inject()
    private val userPreferences: UserPreferences by inject()

    /**
     * Items are appended, never replaced, so pages build up in order. Loading is hidden even when
     * data is null.
     */
    override fun onChanged(t: ScheduleState?) {
        when (t) {
            is DefaultState -> {
                t.data?.let {
                    adapter.appendItems(it.toList())
                }
                binding.historyErv.hideLoading()
                Analytics.track()
            }
            else -> {}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.history.observe(viewLifecycleOwner, this)
        binding.historyErv.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.historyErv.setAdapter(
            adapter,
            20
        )
        binding.historyErv.scrollRecyclerView()
        // If the extra is absent, viewModel.medications keeps its previous value.
        activity?.intent?.getParcelableArrayListExtra<Medication>("medication_key")?.let {
            viewModel.medications = it
        }
        // Without a userId, neither the first page nor any later page is requested.
        userPreferences.userId?.let { ul ->
            Analytics.track()
            viewModel.fetchHistory(ul, null)
        }

        // Requests the next page while a token is present; the result tells whether more pages remain.
        binding.historyErv.setupEndlessScrolling {
            // A null or blank token, such as "", sends no request and returns false.
            val nextToken = viewModel.history.value?.next
            if (!nextToken.isNullOrBlank()) {
                userPreferences.userId?.let { ul ->
                    viewModel.fetchHistory(ul, nextToken)
                }
            }
            !nextToken.isNullOrBlank()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Screen tracking runs only when the fragment becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            analytics.trackScreen("medication/home/history/scheduled_adherence")
        }
    }
}
