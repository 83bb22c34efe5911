/*
 * Shows a home-screen medication card driven by dashboard data from a view model. Each emission is
 * split into scheduled and as-needed medications, and those lists decide which parts are shown:
 * the empty view, a horizontal as-needed pager with a position counter, and a scheduled adherence
 * card or prompt. Taps on the scheduled card build an in-memory selection with one status per
 * medication, and Save is enabled only once every unarchived scheduled medication has a status.
 * Saving posts the selection to the patient API and marks the card as recorded. As-needed
 * adherence is posted per day and, on success, appended to the matching pager entry. uiState and
 * pagerData are filled only by renderDashboard and read by both save paths, so a save before the
 * first render has nothing local to update.
 */
package com.calnovex.patient.home.cards.medication

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.PatientApi
import app.medication.asneeded.AsNeededMedicationAdapter
import app.medication.asneeded.MedicationTracker as AsNeededMedicationCallback
import app.medication.asneeded.AsNeededMedicationDefaultState
import calendar.WeekDates
import com.calnovex.patient.home.R
import com.calnovex.patient.home.cards.HomeCardFragment
import app.binding.medication.MedicationScheduleBinding as MedicationHomeCardBinding
import com.calnovex.patient.models.medication.AsNeededCompliance
import com.calnovex.patient.models.medication.LogAsNeededComplianceRequest
import com.calnovex.patient.models.medication.LogScheduledComplianceRequest
import com.calnovex.patient.models.medication.Medication
import com.calnovex.patient.models.medication.MedicationCompliance
import com.calnovex.patient.models.medication.MedicationComplianceLevel
import com.calnovex.patient.models.medication.MedicationDataStatus
import com.calnovex.patient.models.medication.ScheduledCompliance
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.patient.models.response.MedicationDashboardResponse
import com.calnovex.patient.views.ScheduledMedicationView
import app.base.DashboardViewModel
import extensions.setOnClick
import extensions.setVisible
import extensions.viewBinding
import java.util.Date
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.Navigator as MedicationNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import medication2.ScheduledMedicationDefaultState
import app.storage.UserPreferences
import app.home.DashboardMedicationViewModel

class MedicationHomeCardFragment : HomeCardFragment(R.layout.medication_home_card),
    AsNeededMedicationCallback,
    ScheduledMedicationView.ComplianceListener,
    View.OnClickListener,
    Observer<HomeDashboard> {

    private val viewModel: DashboardMedicationViewModel by viewModel()
    /**
     * Holds the statuses chosen on the scheduled card until they are saved; onComplianceChanged
     * keeps it at one entry per medication id, and a successful save leaves it as it is.
     */
    private val selectedCompliances by lazy { HashSet<ScheduledCompliance>() }
    private val dateFormatter: WeekDates by inject()
    val sessionStore: UserPreferences by inject()
    val apiService: PatientApi by inject()
    private val adapter by lazy {
        AsNeededMedicationAdapter(true).apply {
            callback = this@MedicationHomeCardFragment
        }
    }
    /**
     * Last scheduled state built by renderDashboard, or replaced after a scheduled save;
     * isComplete and the save path read it, and it stays null until the first non-empty dashboard.
     */
    private var uiState: ScheduledMedicationDefaultState? = null
    private val binding: MedicationHomeCardBinding by viewBinding(MedicationHomeCardBinding::bind)
    private val navigator: MedicationNavigator by inject()
    /**
     * As-needed entries from the last non-empty render; saveAsNeededCompliance looks entries up
     * here by medication id to append new records.
     */
    private var pagerData: AsNeededMedicationDefaultState? = null

    override val cardContent: DashboardViewModel get() = viewModel

    /**
     * The observer is tied to viewLifecycleOwner, so dashboard updates stop with the view; save
     * starts disabled because nothing is selected yet.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.dashboardData.observe(viewLifecycleOwner, this)
        binding.adherenceCard?.setSaveEnable(false)
        binding.medicationList.adapter = adapter
    }

    /**
     * Dashboards without a medication section are ignored and the card keeps its current content.
     */
    override fun onChanged(dashboard: HomeDashboard) {
        dashboard.medication?.let { renderDashboard(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header opens the medication home screen with no extra arguments, while the empty
        // view opens the add-medication screen.
        binding.headerView.setOnClickListener(this::onAddClick)
        binding.emptyView.root.setOnClickListener(this::onRetryClick)
    }

    /**
     * Only the save button id is handled: it opens the scheduled dialog with the current
     * selection, and other ids do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.saveButton -> {
                showScheduledDialog(selectedCompliances)
            }
        }
    }

    /**
     * Does nothing when no status has been chosen or no user id is stored.
     */
    override fun onSaveClicked() {
        if (selectedCompliances.isNotEmpty()) {
            val userId = sessionStore.userId
            userId?.let { saveScheduledCompliance(it, selectedCompliances) }
        }
    }

    override fun onAdherenceSaved(
        adherenceMap: Map<Medication.TimeOfDay, Int>,
        medication: Medication,
        time: Long
    ) {
        val userId = sessionStore.userId
        userId?.let { saveAsNeededCompliance(it, adherenceMap, medication, time) }
    }

    override fun onComplianceChanged(
        complianceStatus: MedicationComplianceLevel,
        medication: Medication
    ) {
        // A status is stamped with dateFormatter.nowMillis(), and a medication without an id is
        // only logged.
        medication.id?.let {
            val compliance = ScheduledCompliance(
                medication = it,
                time = dateFormatter.nowMillis(),
                status = complianceStatus,
            )
            // Any earlier entry for the same medication is dropped first so the latest status
            // wins and the set holds one entry per medication.
            selectedCompliances.removeAll { existing -> existing.medication == it }
            selectedCompliances.add(compliance)
            // Example: with three unarchived scheduled medications, Save stays disabled after two
            // distinct medications are chosen and is enabled once the third is chosen.
            binding.adherenceCard.setSaveEnable(
                isComplete(selectedCompliances))
        } ?: Logger.logMessage("Medication id is null, this should not happen here")
    }

    private fun recordCompliance(
        compliance: MedicationCompliance
    ) {
        adapter.updateCompliance(compliance)
    }

    private fun onAddClick(view: View) {
        val context = requireContext()
        navigator.openMedicationHome(context, null, null)
    }

    private fun onRetryClick(view: View) {
        val context = requireContext()
        navigator.openMedicationAdd(context)
    }

    private fun onMoreClick(view: View) {
        showNavigation()
    }

    /**
     * Passes a fixed 11 and no compliance set to the navigator.
     */
    private fun showNavigation() {
        navigator.openMedicationHome(
            requireContext(),
            11,
            null
        )
    }

    private fun showScheduledDialog(
        compliances: Set<ScheduledCompliance>? = null
    ) {
        // Passes a fixed 1 with the given selection, which is null when opened from the prompt
        // group.
        navigator.openMedicationHome(
            requireContext(),
            1,
            compliances
        )
    }

    private fun saveAsNeededCompliance(
        userId: String,
        averagedCompliance: Map<Medication.TimeOfDay, Int>,
        medication: Medication,
        time: Long
    ) {
        medication.id?.apply {
            // The record is keyed to the start of the day holding time, so all entries from one
            // day share a timestamp.
            val startTime = dateFormatter.startOfDay(time)
            val asNeededCompliance = AsNeededCompliance(
                medication = this,
                time = startTime,
                record = averagedCompliance
            )
            // Runs in the fragment's lifecycleScope; local state changes only after the request
            // returns without throwing, and any exception is just logged.
            lifecycleScope.launch {
                try {
                    apiService.logAsNeededCompliance(
                        userId, LogAsNeededComplianceRequest(listOf(asNeededCompliance))
                    )
                    // When the entry's compliance list is null, plus keeps it null, but the
                    // adapter is still notified with the entry.
                    pagerData?.activeMedicationCompliance?.find {
                        it.medication.id == medication.id
                    }?.run {
                        compliance = compliance?.plus(asNeededCompliance)
                        recordCompliance(this)
                    }
                } catch (e: Exception) {
                    Logger.logException(e)
                }
            }
        }
    }

    private fun saveScheduledCompliance(
        userId: String,
        complianceSet: HashSet<ScheduledCompliance>
    ) {
        // Loading is switched on before the request and switched off once it finishes.
        binding.adherenceCard.setLoading(true)
        lifecycleScope.launch {
            try {
                apiService.logScheduledCompliance(
                    userId,
                    LogScheduledComplianceRequest(complianceSet.toList())
                )
                // Today's time, shown as the last recording date in "MMM d" form.
                val currentDate = Date().time
                val dateText =
                    dateFormatter.formatDateAdaptive(currentDate, "MMM d")
                // Only when a scheduled list was rendered, uiState is swapped for a recorded state
                // whose scheduled list is null, and the card is re-rendered from that state.
                uiState?.allScheduledMedications?.let {
                    uiState = ScheduledMedicationDefaultState(
                        allScheduledMedications = null,
                        medicationState = MedicationDataStatus.DATA_RECORDED,
                        lastRecordingDate = dateText,
                        nextCheckInDate = dateFormatter.formatNextCheckIn()
                    )
                    binding.adherenceCard.render(
                        uiState?.allScheduledMedications,
                        MedicationDataStatus.DATA_RECORDED,
                        uiState?.nextCheckInDate
                    )
                }
            } catch (e: Exception) {
                Logger.logException(e)
            } finally {
                // The view is gone when the card was destroyed while the request ran.
                if (view != null) binding.adherenceCard.setLoading(false)
            }
        }
    }

    /**
     * One status per medication means the selection is complete when its size equals the count of
     * unarchived scheduled medications; with uiState null the count is 0, so a non-empty set is
     * never complete.
     */
    fun isComplete(complianceSet: Set<ScheduledCompliance>) =
        complianceSet.isNotEmpty() && complianceSet.size == (uiState?.allScheduledMedications?.count { it.archived == null }
            ?: 0)

    private fun setupCounter() {
        // Starts the counter at position 1 of the adapter's item count, as the two arguments to
        // the d_of_d string.
        binding.counterTv.text = String.format(
            getString(R.string.d_of_d),
            1,
            adapter.itemCount
        )
        // Each call adds another scroll listener to the list.
        binding.medicationList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once scrolling settles, the child at the list's horizontal middle gives the
                // shown position; the update is posted so it runs after the current layout pass.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = recyclerView.findChildViewUnder(
                        (recyclerView.width / 2).toFloat(),
                        binding.medicationList.top.toFloat()

                    );
                    view?.run {
                        val currentPosition = recyclerView.getChildAdapterPosition(this)
                        recyclerView.post {
                            updateCounter(this@MedicationHomeCardFragment, currentPosition)
                        }
                    }

                }

            }
        })
    }

    /**
     * A null isAsNeeded counts as scheduled; archived medications are left out of both groups.
     */
    private fun selectScheduled(it: List<Medication>) =
        it.filter {
            it.archived == null && (it.isAsNeeded == null || it.isAsNeeded == false)
        }

    private fun selectAsNeeded(it: List<Medication>) =
        it.filter { it.archived == null && it.isAsNeeded == true }

    private fun recordStatus(
        it: List<ScheduledCompliance>?,
        scheduled: List<Medication>
    ): MedicationDataStatus {
        // Example: scheduled ids A and B, with events for A this week and C this week; the week
        // filter keeps both, the id filter keeps A, so DATA_RECORDED is returned. Only an event
        // for A from last week gives NO_DATA_RECORDED.
        return if (it.isNullOrEmpty()) {
            MedicationDataStatus.NO_DATA_RECORDED
        } else {
            val currentWeekOfTheYear = dateFormatter.currentWeekOfYear()
            it.filter {
                dateFormatter.weekOfYear(it.time) == currentWeekOfTheYear
            }.filter {
                it.medication in scheduled.map { item -> item.id }
            }.takeIf { it.isNotEmpty() }?.let {
                MedicationDataStatus.DATA_RECORDED
            } ?: MedicationDataStatus.NO_DATA_RECORDED
        }
    }

    private fun formatLastDate(it: List<ScheduledCompliance>?): String? {
        // Uses the last event in list order, not a search for the latest time.
        return it?.lastOrNull()?.let { scheduleItem ->
            dateFormatter.formatDateAdaptive(scheduleItem.time, "MMM d")

        }
    }

    fun renderDashboard(medicationDashboard: MedicationDashboardResponse) {
        val allMedications = medicationDashboard.medication?.event ?: emptyList()
        val scheduledMedication = selectScheduled(allMedications)
        val asNeededMedication = selectAsNeeded(allMedications)
        // With nothing to show, every section but the empty view is hidden, and uiState and
        // pagerData keep their earlier values.
        if (scheduledMedication.isEmpty() && asNeededMedication.isEmpty()) {
            setVisible(binding.emptyView.root, true)
            setVisible(binding.asNeededGroup, false)
            setVisible(binding.scheduledAdherenceGroup1, false)
            setVisible(binding.adherenceCard, false)
        } else {
            setVisible(binding.emptyView.root, false)
            val medicationState = recordStatus(
                medicationDashboard.scheduledCompliance?.event,
                scheduledMedication
            )
            uiState = ScheduledMedicationDefaultState(
                allScheduledMedications = scheduledMedication,
                medicationState = medicationState,
                lastRecordingDate = formatLastDate(medicationDashboard.scheduledCompliance?.event),
                nextCheckInDate = dateFormatter.formatNextCheckIn()
            )

            // As-needed events grouped by medication id; medications with no events get an empty
            // mutable list so later appends have a target.
            val asNeededCompliances = medicationDashboard.asNeededCompliance?.event?.groupBy {
                it.medication
            }
            val medicationCompliances = asNeededMedication.map {
                MedicationCompliance(
                    medication = it,
                    compliance = asNeededCompliances?.get(it.id)?.toMutableList()
                        ?: mutableListOf()
                )
            }.toMutableList()
            // Pager entries are ordered by medication name.
            if (medicationCompliances.size > 1)
                medicationCompliances.sortWith(ComplianceNameComparator())

            pagerData = AsNeededMedicationDefaultState(
                allAsNeededMedications = asNeededMedication,
                activeMedicationCompliance = medicationCompliances
            )
            if (asNeededMedication.isEmpty()) {
                setVisible(binding.asNeededGroup, false)
            } else {
                setVisible(binding.asNeededGroup, true)
                // Horizontal paging list; a zero change duration lets updateCompliance redraw an
                // item without a change animation.
                binding.medicationList.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.medicationList.itemAnimator?.changeDuration = 0L
                // PagerSnapHelper installs itself as the fling listener, and attaching it to a
                // list that already has one throws, so it is attached only on the first render.
                if (binding.medicationList.onFlingListener == null) {
                    androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.medicationList)
                }

                // The adapter is filled only while empty, so later dashboards do not replace its
                // items; new records reach it through updateCompliance instead.
                if (adapter.itemCount == 0) {
                    adapter.replaceItems(medicationCompliances)
                }
                setupCounter()
                // The counter, chevron and header all open the fuller as-needed screen.
                listOf(
                    binding.counterTv,
                    binding.rightChevronIv,
                    binding.asNeededHeaderTv
                ).forEach { it.setOnClickListener(this::onMoreClick) }
            }

            if (scheduledMedication.isEmpty()) {
                setVisible(binding.scheduledAdherenceGroup1, false)
                setVisible(binding.adherenceCard, false)
            } else if (asNeededMedication.isNotEmpty()) {
                // When both groups exist, no listeners are set on the adherence card: a recorded
                // week shows the card, and an unrecorded week shows a prompt that opens the dialog
                // with no selection.
                when (uiState?.medicationState) {
                    MedicationDataStatus.DATA_RECORDED -> {
                        setVisible(binding.adherenceCard, true)
                        setVisible(binding.scheduledAdherenceGroup1, false)
                        binding.adherenceCard.render(
                            scheduledMedication,
                            uiState?.medicationState!!,
                            dateFormatter.formatNextCheckIn()
                        )
                    }

                    MedicationDataStatus.NO_DATA_RECORDED -> {
                        setVisible(binding.adherenceCard, false)
                        setVisible(binding.scheduledAdherenceGroup1, true)
                        // Picks the plural form for the scheduled count, then fills the same count
                        // into it.
                        val medicationString =
                            context?.resources?.getQuantityText(
                                R.plurals.as_needed_count, scheduledMedication.size
                            )
                        binding.scheduledInfoTv.text =
                            java.lang.String.format(
                                medicationString.toString(),
                                scheduledMedication.size
                            )
                        setOnClick(binding.scheduledAdherenceGroup1) {
                            showScheduledDialog()
                        }
                    }

                    else -> {}
                }
            } else {
                // With only scheduled medications, the card is interactive: this fragment receives
                // its status changes and its more-click, and the info text is hidden and cleared.
                setVisible(binding.scheduledInfoTv, false)
                binding.scheduledInfoTv.text = ""
                setVisible(binding.scheduledAdherenceGroup1, true)
                setVisible(binding.adherenceCard, true)
                setOnClick(binding.scheduledAdherenceGroup1) {
                    showScheduledDialog()
                }
                binding.adherenceCard.scheduledComplianceListener = this
                binding.adherenceCard.onMoreClickedListener = this
                val sortedActiveMedications =
                    scheduledMedication.sortedWith(MedicationNameComparator())
                binding.adherenceCard.render(
                    sortedActiveMedications,
                    uiState?.medicationState,
                    dateFormatter.formatNextCheckIn()
                )
                // Save starts disabled, and any earlier selection is handed back to the card as a
                // separate HashSet copy.
                binding.adherenceCard.setSaveEnable(false)
                if (selectedCompliances.isNotEmpty())
                    binding.adherenceCard.setComplianceSet(selectedCompliances.toHashSet())
            }
        }

    }

    private class MedicationNameComparator : Comparator<Medication> {
        /**
         * compareValues orders a null name before any non-null name.
         */
        override fun compare(a: Medication, b: Medication) = compareValues(a.name, b.name)
    }

    private class ComplianceNameComparator : Comparator<MedicationCompliance> {
        override fun compare(a: MedicationCompliance, b: MedicationCompliance) =
            compareValues(a.medication.name, b.medication.name)
    }

    /**
     * Shows position + 1 over the item count, so settling on index 2 of 4 items passes 3 and 4.
     */
    private fun updateCounter(fragment: MedicationHomeCardFragment, position: Int) {
        fragment.binding.counterTv?.let {
            it.text = String.format(
                fragment.getString(R.string.d_of_d),
                position + 1, fragment.adapter.itemCount
            )
        }
    }
}
