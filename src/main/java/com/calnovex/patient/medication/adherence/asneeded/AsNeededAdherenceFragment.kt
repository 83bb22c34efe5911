/*
 * Shows the user's as-needed medications with their adherence and records new adherence entries.
 * The shared schedule view model's FetchWeekEvent starts this fragment's own view model preparing
 * state for the stored user id. The resulting states then rebuild the adapter's items. When a list
 * row reports a save through the callback, the fragment passes it to the view model. The confirmed
 * compliance then flows back to the adapter through a second LiveData.
 */
package com.calnovex.patient.medication.adherence.asneeded

import app.medication.asneeded.AsNeededMedicationAdapter
import app.medication.asneeded.MedicationTracker as AsNeededMedicationCallback
import app.medication.asneeded.AsNeededMedicationDefaultState
import app.medication.asneeded.AsNeededMedicationEmptyState
import app.medication.asneeded.AsNeededMedicationState
import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.medication.R
import com.calnovex.patient.models.medication.Medication
import app.medication.compliance.AsNeededMedicationViewModel
import databinding.FragmentAdherenceAsNeededBinding
import extensions.createViewBindingDelegate
import extensions.setVisible
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import medication.ui.FetchWeekEvent
import medication.ui.ScheduleErrorEvent
import medication.ui.ScheduleViewModel
import app.storage.UserPreferences
import tracking.AnalyticsTracker

class AsNeededAdherenceFragment : BaseFragment(R.layout.fragment_adherence_as_needed),
    Observer<AsNeededMedicationState>, AsNeededMedicationCallback {

    /**
     * Koin scopes this view model to the fragment. The sharedViewModel below is the activity's
     * instance, shared with other fragments.
     */
    private val adherenceViewModel by viewModel<AsNeededMedicationViewModel>()
    private val summaryViewModel by sharedViewModel<ScheduleViewModel>()
    private val sessionStore by inject<UserPreferences>()
    private val analytics by inject<AnalyticsTracker>()
    private val dateFormatter by inject<WeekDates>()
    private val binding by createViewBindingDelegate(FragmentAdherenceAsNeededBinding::bind)
    /**
     * Setting this fragment as the callback routes row saves into onAdherenceSaved.
     */
    private val adapter: AsNeededMedicationAdapter by lazy {
        AsNeededMedicationAdapter().apply {
            callback = this@AsNeededAdherenceFragment
        }
    }

    /**
     * Exactly one of the list and the progress bar is visible after either call.
     */
    private fun showList() {
        binding.anRecyclerView.setVisible(true)
        binding.progressBar.setVisible(false)
    }

    private fun showProgress() {
        binding.anRecyclerView.setVisible(false)
        binding.progressBar.setVisible(true)
    }

    /**
     * The default state clears the items before adding, so the list is replaced rather than
     * appended to. Null compliance leaves it empty. The empty state only switches to the list.
     */
    override fun onChanged(state: AsNeededMedicationState) {
        when (state) {
            is AsNeededMedicationDefaultState -> {
                showList()
                adapter.clearItems()
                state.activeMedicationCompliance?.let { adapter.addItems(it) }
            }
            is AsNeededMedicationEmptyState -> showList()
        }
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        //Recycler view
        binding.anRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // View updates
        binding.anRecyclerView.itemAnimator?.changeDuration = 0L
        binding.anRecyclerView.adapter = adapter
        // Tied to the view's lifecycle owner, so updates stop once the view is destroyed.
        adherenceViewModel.stateLiveData.observe(viewLifecycleOwner, this)
        // The compliance and whether its save succeeded reach the adapter; null emissions are
        // skipped.
        adherenceViewModel.complianceLiveData.observe(viewLifecycleOwner, { compliance ->
            compliance?.let {
                adapter.updateCompliance(it.first, it.second)
                Analytics.track()
            }
        })

        summaryViewModel.medicationState.observe(viewLifecycleOwner, {
            when (it) {
                is FetchWeekEvent -> {
                    Logger.log("Fetching compliance for last week")
                    // Without a stored user id, nothing is prepared.
                    sessionStore.userId?.let { userId -> adherenceViewModel.prepareState(userId, it.allAsNeededMedications) }
                }
                is ScheduleErrorEvent -> {
                    // The error event's loading flag picks progress or list.
                    if (it.isLoading) showProgress() else showList()
                }
                else -> {}
            }
        })
    }

    /**
     * The save and its event run only when a user id is stored.
     */
    override fun onAdherenceSaved(adherenceMap: Map<Medication.TimeOfDay, Int>, medication: Medication, createdAt: Long) {
        sessionStore.userId?.let {
            Analytics.track()
            adherenceViewModel.saveCompliance(it, adherenceMap, medication, createdAt)
            analytics.trackEvent("record_compliance_as_needed")
        }

        // Start-of-day values are compared, so only entries dated on a different day count as a
        // time update. For example, an entry created at 21:00 yesterday differs from today and is
        // tracked, and one from 08:00 today is not.
        if (dateFormatter.startOfDay(createdAt) != dateFormatter.startOfDay(System.currentTimeMillis())) {
            analytics.trackUpdate("compliance_as_needed_time_update")
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        super.onVisibilityChanged(isVisible)
        // The screen is tracked only on becoming visible, not on hiding.
        if (isVisible) analytics.trackScreen("medication/home/as_needed_adherence")
    }
}
