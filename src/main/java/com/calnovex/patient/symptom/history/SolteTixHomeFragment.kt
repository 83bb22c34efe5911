/*
 * Shows a paged symptom history list for the stored user and switches between a progress bar and
 * the list as the shared view model's state changes. Once the activity exists, it observes the
 * state and asks for the first page with no cursor. It then connects the adapter to an
 * endless-scrolling list whose callback asks for each further page using the current state's next
 * cursor. Tapping an item passes a trimmed id and its date to the view model.
 */
package com.calnovex.patient.symptom.history

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.binding2.EndlessListBinding
import app.res.ids.ViewUtils
import app.res.ids.createViewBindingDelegate
import app.res.ids2.BaseActivity
import app.storage.UserPreferences
import app.soltetix.HistoryAdapter
import app.soltetix.HistoryState
import app.soltetix.LoadingState
import app.soltetix.SolteTixViewModel
import app.soltetix.SymptomListState
import app.symptoms2.LayoutIds
import app.symptoms2.Strings
import analytics.AnalyticsTracker
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.recyclerview.EndlessLoadingRecyclerView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class SolteTixHomeFragment : BaseFragment(LayoutIds.fragment_symptom_history_home), Observer<HistoryState>, HistoryAdapter.SymptomSelectListener {

    /**
     * The view model is scoped to the host activity, so this fragment and SymptomsHistoryActivity
     * observe the same state.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel<SolteTixViewModel>() }
    private val sessionStore: UserPreferences by inject()
    private val tracker: AnalyticsTracker by inject()
    private val adapter by lazy { HistoryAdapter() }
    private var endlessRecyclerView: EndlessLoadingRecyclerView? = null

    private val binding: EndlessListBinding by createViewBindingDelegate(EndlessListBinding::bind)

    private fun showContent() {
        ViewUtils.setVisible(binding.progressBar, false)
        endlessRecyclerView?.let { ViewUtils.setVisible(it, true) }
    }

    private fun showProgress() {
        ViewUtils.setVisible(binding.progressBar, true)
        endlessRecyclerView?.let { ViewUtils.setVisible(it, false) }
    }

    /**
     * Loading states show the spinner; list states reveal the list, and any other state is
     * ignored.
     */
    override fun onChanged(state: HistoryState?) {
        when (state) {
            is LoadingState -> {
                showProgress()
            }
            is SymptomListState -> {
                // Only a first-time list replaces the adapter contents and makes the list visible;
                // every other list state just hides the loading footer.
                if (state.isFirstTime) {
                    state.symptoms?.toList()?.let { adapter.replaceItems(it) }
                    showContent()
                }
                binding.recyclerView.hideLoading()
                activity?.title = getString(Strings.symptom_history_title)
                Analytics.record()
            }
            else -> {}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tracker.trackScreen("symptom/home/history")

        // Using viewLifecycleOwner stops updates once this fragment's view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, this)
        // With no stored userId, no page is requested, so the progress state is never entered.
        sessionStore.userId?.let { userId ->
            Analytics.record()
            viewModel.getSolteTix(userId, next = null)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            scrollRecyclerView()
            setAdapter(this@SolteTixHomeFragment.adapter, viewModel.pageSize)
            this@SolteTixHomeFragment.adapter.setClickListener(this@SolteTixHomeFragment)
            // Endless scrolling is set up only when the host is a BaseActivity; otherwise only the
            // first page loads.
            if (activity is BaseActivity) {
                // Loads the next page when one is pending; returns whether more pages remain
                setupEndlessScrolling {
                    // If next is "p2", page "p2" is requested and the callback returns true; if
                    // next is null, empty or blank, nothing is requested and it returns false.
                    val next = viewModel.state.value?.next
                    if (!next.isNullOrBlank()) {
                        sessionStore.userId?.let {
                            viewModel.getSolteTix(it, next = next)
                        }
                    }
                    !next.isNullOrBlank()
                }
            }
        }
    }

    /**
     * With id "sym:42", "42" is passed on; with no colon, indexOf gives -1, so the substring
     * starts at 0 and the whole id is kept.
     */
    override fun onSymptomSelected(symptomId: String, date: String) {
        // The id is prefixed up to the first colon; only the part after it is passed on
        viewModel.openSymptomDetail(symptomId.substring(symptomId.indexOf(":") + 1), date)
    }
}
