/*
 * Lists past appointments page by page in a recycler view, with a progress bar shown while the
 * list is loading. The fragment observes the history state of its own feed view model. A loaded
 * page state diffs the adapter against the page's full item list, and a loading state swaps in the
 * progress bar. Endless scrolling requests the next page using the token held by the latest state,
 * and stops when that token is null or blank. Tapping an item or pressing back reports to an
 * activity-shared view model, tagged with the history list id.
 */
package com.calnovex.patient.appointments.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.appointments.AppointmentDiffCallback
import app.appointments.AppointmentViewModel
import app.res.ids.ViewUtils
import app.resources2.IdRes
import app.screens.binding.RecyclerProgressBinding
import app.ui.list.ItemClickListener
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.appointment.Appointment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tracking.AnalyticsTracker
import app.appointments.history.HistoryListViewModel as AppointmentFeedViewModel
import app.appointments.history.AppointmentListAdapter
import app.appointments.history.LoadingState as ListEmptyState
import app.appointments.history.PageReceivedState as ListLoadedState
import app.appointments.history.ListState

class AppointmentHistoryListFragment : BaseFragment(), ItemClickListener<Appointment>,
    Observer<ListState> {
    /**
     * This is assigned in onCreateView, so reading it before that call throws.
     */
    private lateinit var binding: RecyclerProgressBinding

    /**
     * Shared with the host activity so the selection reaches the detail screen. The feed view
     * model below belongs to this fragment only.
     */
    private val selectionViewModel by sharedViewModel<AppointmentViewModel>()
    private val feedViewModel: AppointmentFeedViewModel by viewModel()
    private val analytics: AnalyticsTracker by inject()

    private val repository: WeekDates by inject()

    /**
     * Held by the fragment, so the same adapter and its items are reused when the view is
     * recreated.
     */
    val adapter by lazy {
        AppointmentListAdapter(repository)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            selectionViewModel.setCountState(IdRes.historyList)
        }
    }

    private fun showContent() {
        ViewUtils.setVisible(binding.progressBar, false)
        ViewUtils.setVisible(binding.appointmentsRv, true)
    }

    private fun showProgress() {
        ViewUtils.setVisible(binding.progressBar, true)
        ViewUtils.setVisible(binding.appointmentsRv, false)
    }

    /**
     * Any other state is ignored.
     */
    override fun onChanged(state: ListState?) {
        if (state is ListLoadedState) {
            showContent()
            // The diff compares the adapter's current items with the page's totalItems, which then
            // become the adapter's whole list.
            val diffCallback =
                AppointmentDiffCallback(adapter.items, state.totalItems)
            adapter.updateItemsWithDiff(state.totalItems, diffCallback)
            binding.appointmentsRv.hideLoading()
        } else if (state is ListEmptyState) {
            showProgress()
        }
    }

    override fun onItemClick(data: Appointment, position: Int, view: View?) {
        selectionViewModel.setAppointmentState(data, IdRes.historyList)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerProgressBinding.inflate(inflater, container, false)
        binding.appointmentsRv.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            scrollRecyclerView()
            setAdapter(
                this@AppointmentHistoryListFragment.adapter,
                selectionViewModel.pageSize
            )
        }
        adapter.listener = this
        feedViewModel.historyState.observe(viewLifecycleOwner, this)

        binding.appointmentsRv.setupEndlessScrolling {
            // For example, a token "abc" fetches the next page and returns true, while a null or
            // blank token fetches nothing and returns false.
            val pageToken = feedViewModel.historyState.value?.next

            val shouldLoadMore = !pageToken.isNullOrBlank()
            if (shouldLoadMore) {
                feedViewModel.fetchHistory(pageToken)
            }
            shouldLoadMore //Return true if loading; false if not
        }

        // This is added without a lifecycle owner, so it stays registered until it is removed in
        // onDestroyView. It is added again each time the view is created.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)
        analytics.trackScreen("appointment/home/history")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
    }
}
