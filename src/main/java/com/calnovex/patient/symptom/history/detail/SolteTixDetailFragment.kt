/*
 * Shows the logged entries for one selected symptom, using a view model shared with the host
 * activity. Once the activity is created, it records a screen view, observes the view model's
 * state for the view's lifetime, and attaches a vertical list. Each SymptomDetailState then
 * retitles the activity and passes the entries to the adapter, while other HistoryState types are
 * ignored.
 */
package com.calnovex.patient.symptom.history.detail

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.symptom.R
import com.calnovex.patient.symptom.databinding.FragmentSolteTixDetailBinding
import extensions.createViewBindingDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.soltetix.HistoryState
import app.soltetix.SymptomDetailState
import app.soltetix.SolteTixViewModel
import app.symptoms.SymptomEventAdapter

class SolteTixDetailFragment : BaseFragment(R.layout.fragment_symptom_history_detail), Observer<HistoryState> {

    private val viewModel by sharedViewModel<SolteTixViewModel>()
    private val adapter by lazy { SymptomEventAdapter() }
    private val tracker: AnalyticsTracker by inject()
    private val binding by createViewBindingDelegate(FragmentSolteTixDetailBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        tracker.trackScreen("symptom/home/history/detail")
        // Observing with viewLifecycleOwner ties delivery to the fragment's view, so updates stop
        // once the view is gone.
        viewModel.state.observe(viewLifecycleOwner, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun onChanged(state: HistoryState?) {
        if (state is SymptomDetailState) {
            activity?.let {
                // For a title of "Headache" with 3 entries, this yields "Headache (3 " plus the
                // plural string chosen for 3, then ")".
                it.title = "${state.selectedSymptomTitle} (${state.symptomData.size} ${context?.resources?.getQuantityString(
                    R.plurals.symptom_logs, state.symptomData.size)})"
            }
            adapter.addItems(state.symptomData)
        }
    }
}
