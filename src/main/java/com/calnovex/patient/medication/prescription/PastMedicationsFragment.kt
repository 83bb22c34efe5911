/*
 * Lists past medications from the same activity-scoped ScheduleViewModel that the
 * current-medications screen observes. onChanged takes pastMedications from both fetch and empty
 * events, so history still shows when there are no current medications, and error events are
 * ignored. The observer, layout manager, adapter and divider are all set up in onActivityCreated
 * and tied to the view lifecycle.
 */
package com.calnovex.patient.medication.prescription

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import medication.ui.FetchWeekEvent
import app.medication.ui.MedicationHistoryAdapter as PastMedicationAdapter
import medication.ui.EmptyState as ScheduleEmptyEvent
import medication.ui.ScheduleErrorEvent
import medication.ui.ScheduleEvent
import medication.ui.ScheduleViewModel
import app.res.ids.addDividerDecoration as addDivider
import app.res.ids.createViewBindingDelegate
import app.res.ids.setVisible
import analytics.AnalyticsTracker
import com.calnovex.patient.medication.databinding.FragmentPastMedicationsBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import com.calnovex.patient.medication.R
import com.calnovex.core.base.BaseFragment

class PastMedicationsFragment : BaseFragment(R.layout.fragment_past_medications), Observer<ScheduleEvent> {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getSharedViewModel<ScheduleViewModel>()
    }

    private val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.get<AnalyticsTracker>()
    }

    /**
     * Held by the fragment, so the loaded history survives a view recreation and is reattached
     * below.
     */
    private val adapter by lazy { PastMedicationAdapter() }

    private val binding by createViewBindingDelegate(FragmentPastMedicationsBinding::bind)

    override fun onChanged(event: ScheduleEvent) {
        when (event) {
            is ScheduleErrorEvent -> Unit
            is FetchWeekEvent,
            is ScheduleEmptyEvent -> event.pastMedications?.also {
                // Visibility and contents change only when pastMedications is non-null; a null
                // list leaves the previous items on screen.
                binding.recyclerView.setVisible(true)
                // Clearing before adding makes each event replace the history rather than append
                // duplicates.
                adapter.clearItems()
                adapter.addItems(it)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering against viewLifecycleOwner ends updates when the view is destroyed, so
        // binding is only used while it exists.
        viewModel.medicationState.observe(viewLifecycleOwner, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDivider(R.drawable.list_divider, 1)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // The screen is logged only when the page becomes visible to the user.
            analytics.logScreen("medication/home/past")
        }
    }
}
