/*
 * Shows the user's scheduled medications as a card where they mark how they took each one, then
 * saves those marks. A week-fetch event from the activity-shared schedule view model makes the
 * compliance view model prepare a state, and onChanged renders that state. If the week is already
 * recorded, the card is a read-only summary. Otherwise the card is editable, and its callbacks
 * fill complianceSet until the save button sends the set under the current user id.
 */
package com.calnovex.patient.medication.adherence.scheduled

import medication.adherence.ScheduledMedicationViewModel
import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.MedicationComplianceLevel
import com.calnovex.patient.models.medication.MedicationDataStatus
import com.calnovex.patient.models.medication.ScheduledCompliance
import com.calnovex.patient.views.ScheduledMedicationView
import app.ui.binding7.ScheduledAdherenceBinding
import extensions.setVisible
import extensions.vibrate
import logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import medication.ui.FetchWeekEvent
import medication.ui.ScheduleErrorEvent
import medication.ui.ScheduleEvent
import medication.ui.ScheduleViewModel
import medication2.ScheduledMedicationDefaultState
import medication2.ScheduledMedicationEmptyState
import medication2.ScheduledMedicationState
import app.storage.UserPreferences
import tracking.AnalyticsTracker

class ScheduledAdherenceFragment : BaseFragment(), Observer<ScheduledMedicationState>,
  ScheduledMedicationView.ComplianceListener {

  /**
   * This view model is scoped to the fragment, while sharedViewModel ties the schedule view model
   * to the host activity, so schedule events can come from other screens of that activity.
   */
  private val complianceViewModel by viewModel<ScheduledMedicationViewModel>()
  private val scheduleViewModel by sharedViewModel<ScheduleViewModel>()

  private lateinit var binding: ScheduledAdherenceBinding

  private val sessionProvider by inject<UserPreferences>()
  private val timeProvider by inject<WeekDates>()

  /**
   * Holds the selections made since the last editable render, keyed in practice by medication id.
   * It is cleared whenever the editable card is shown again.
   */
  private val complianceSet by lazy { HashSet<ScheduledCompliance>() }

  private val analyticsTracker by inject<AnalyticsTracker>()

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Both observers use viewLifecycleOwner, so they stop when the view is destroyed. They depend
    // on binding, which onCreateView sets before this runs.
    complianceViewModel.state.observe(viewLifecycleOwner, this)
    scheduleViewModel.medicationState.observe(viewLifecycleOwner) { onScheduleEvent(it) }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ScheduledAdherenceBinding.inflate(inflater, container, false)
    // Turning off parent-hierarchy animation keeps the content's layout-change animations inside
    // contentView.
    binding.contentView.layoutTransition.apply {
      setAnimateParentHierarchy(false)
    }
    return binding.root
  }

  override fun onSaveClicked() {
    // Nothing is sent when no medication was marked or when no user id is stored.
    if (complianceSet.any()) {
      sessionProvider.userId?.also {
        Analytics.logComplianceRecorded()
        complianceViewModel.saveCompliance(it, complianceSet.toList())
        analyticsTracker.trackEvent("record_compliance_scheduled")
      }
    }
  }

  override fun onVisibilityChanged(visible: Boolean) {
    super.onVisibilityChanged(visible)
    if (visible) {
      analyticsTracker.trackScreen("medication/home/scheduled_adherence")
    }
  }

  private fun showLoading() {
    // show loading
    setVisible(
      binding.progressBar,
      true
    )
    setVisible(
      binding.contentView,
      false
    )
  }

  private fun showContent() {
    setVisible(
      binding.progressBar,
      false
    )
    setVisible(
      binding.contentView,
      true
    )
  }

  private fun onScheduleEvent(event: ScheduleEvent) {
    when (event) {
      is FetchWeekEvent -> {
        Logger.debug("Fetching compliance for last week")
        // The compliance view model gets the week's medications only when a user id exists;
        // without one, no new state arrives.
        sessionProvider.userId?.also {
          complianceViewModel.prepareState(it, event.allScheduledMedications)
        }
      }

      is ScheduleErrorEvent -> {
        // The spinner shows while loading; a failed load shows the content again.
        if (event.isLoading) showLoading() else showContent()
      }
      else -> {}
    }
  }

  override fun onChanged(state: ScheduledMedicationState) {
    when (state) {
      is ScheduledMedicationDefaultState -> {
        binding.saveBtnLoader.setLoading(false)
        showContent()

        // A recorded week shows a summary with the next check-in date and hides the save button.
        // Every other status shows the editable card.
        if (state.medicationState == MedicationDataStatus.DATA_RECORDED) {
          setVisible(binding.adherenceCard, true)
          // Medications with a non-null archived value are left out of both views.
          val medications =
            state.allScheduledMedications?.filter { it.archived == null } ?: emptyList()

          binding.adherenceCard.render(medications, state.medicationState, state.nextCheckInDate)
          // case if data is recorded
          setVisible(binding.saveBtnLoader, false)
          Analytics.logComplianceRecorded()
        } else {
          setVisible(binding.adherenceCard, true)
          setVisible(binding.saveBtnLoader, true)
          // The set is cleared before rendering so that earlier selections cannot be saved against
          // a fresh card. The button is then disabled until a change re-enables it.
          complianceSet.clear()
          binding.adherenceCard.scheduledComplianceListener = this

          val medications =
            state.allScheduledMedications?.filter { it.archived == null }?.sortedBy { it.name } ?: emptyList()

          binding.adherenceCard.render(medications, state.medicationState, null)
          activity?.also { activity ->
            activity.intent?.getSerializableExtra("scheduled_adherence_compliance_map_key")?.also {
              // A set passed in the activity's intent under this key is handed to the card only.
              // This local shadows the field, so the field is not filled here.
              val complianceSet: Set<ScheduledCompliance>? =
                if (it is Set<*>) it as? Set<ScheduledCompliance> else null
              complianceSet?.also { binding.adherenceCard.setComplianceSet(it)  }

            }
          }
          binding.saveBtnLoader.apply {
            this.setEnable(false)
            setOnClickListener {
              // The loader shows progress before the save starts, and the click then vibrates the
              // view.
              binding.saveBtnLoader.setLoading(true)
              onSaveClicked()
              it?.vibrate()
            }
          }
        }
      }

      is ScheduledMedicationEmptyState -> {
        // An empty state keeps the save button in its loading look.
        binding.saveBtnLoader.setLoading(true)
      }
      else -> {}

    }
  }

  /**
   * Each selection becomes a new ScheduledCompliance stamped with the current time and replaces
   * any earlier entry for the same medication, so the set holds one entry per medication, which
   * the save step sends as-is.
   */
  override fun onComplianceChanged(
    complianceStatus: MedicationComplianceLevel,
    medication: Medication
  ) {

    // add the compliance in a set for later saving.
    medication.id?.also {

      val compliance = ScheduledCompliance(
        medication = it,
        time = timeProvider.currentTime(),
        status = complianceStatus
      )

      // Example: marking medication 5 as one level and then another removes the first entry, so
      // the set still holds one entry for medication 5.
      complianceSet.removeAll { existing -> existing.medication == it }
      complianceSet.add(compliance)
      // The view model decides from the whole set whether saving is allowed, and this check runs
      // again after every change.
      binding.saveBtnLoader.setEnable(complianceViewModel.matchesActiveMedications(complianceSet))
    } ?: run {
      Logger.error("Medication id is null, this should not happen here")
    }

  }
}
