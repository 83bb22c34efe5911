package com.calnovex.patient.medication

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import app.res.ids2.BaseActivity
import app.storage.UserPreferences
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.medication.databinding.ActivityMedicationHomeBinding
import com.calnovex.patient.medication.history.MedicationHistoryActivity
import com.google.android.material.tabs.TabLayoutMediator
import medication.ui.ScheduleViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The medication home: a tab each for my medications, the week's scheduled adherence, as-needed
 * doses and past medications, all fed by this screen's ScheduleViewModel, which the tabs share.
 * Opened by the navigator's medication.home action; "current_page_key" names the tab to show by
 * its ordinal. Once either kind of compliance has been logged, a menu item opens the history with
 * the tabs of the kinds logged.
 */
class MedicationHomeActivity : BaseActivity() {

    private val viewModel by viewModel<ScheduleViewModel>()
    private val session by inject<UserPreferences>()
    /**
     * NONE is used because these are only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMedicationHomeBinding.inflate(layoutInflater) }
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { MedicationTabAdapter(this) }
    private var historyStatus: ScheduleViewModel.HistoryStatus? = null

    private val titles = mapOf(
        MedicationTabAdapter.Tab.MY_MEDICATION to R.string.medication_my,
        MedicationTabAdapter.Tab.SCHEDULED_MEDICATION to R.string.medication_scheduled,
        MedicationTabAdapter.Tab.AS_NEEDED_MEDICATION to R.string.medication_as_needed,
        MedicationTabAdapter.Tab.PAST_MEDICATIONS to R.string.medication_past
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        // Tabs are added in enum order before the pager gets the adapter, so pager positions
        // follow Tab.values().
        MedicationTabAdapter.Tab.values().forEach { adapter.addTab(it) }
        binding.viewPager.adapter = adapter
        // getValue throws for a tab with no entry in titles, so a new Tab needs a title here too.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(titles.getValue(adapter.tabs[position]))
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The adapter tags its fragments "f" + item id.
                val shown = supportFragmentManager.findFragmentByTag("f${adapter.getItemId(position)}")
                // Every BaseFragment is told whether it is the shown page. If the shown fragment
                // does not exist yet, all are told false.
                supportFragmentManager.fragments.filterIsInstance<BaseFragment>()
                    .forEach { it.onVisibilityChanged(it == shown) }
            }
        })
        // The extra is a tab ordinal. A missing extra, a non-Int value or an unknown ordinal
        // leaves the first tab selected.
        val page = intent.getSerializableExtra("current_page_key") as? Int
        val index = adapter.tabs.indexOfFirst { it.ordinal == page }
        if (index >= 0) binding.viewPager.setCurrentItem(index, false)
        // The menu is rebuilt on each status change, because onPrepareOptionsMenu reads
        // historyStatus.
        viewModel.historyStatus.observe(this) {
            historyStatus = it
            invalidateOptionsMenu()
        }
        // Without a user id nothing loads, and the history item stays hidden.
        session.userId?.let {
            viewModel.getMedications(it)
            viewModel.checkForHistory(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_medsym_history, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Hidden until a status arrives. Shown when either scheduled or as-needed compliance
        // exists.
        menu.findItem(R.id.action_history)?.isVisible = historyStatus?.let { it.scheduled || it.asNeeded } == true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val status = historyStatus
        // A history tap before any status is known falls through to super.
        if (item.itemId != R.id.action_history || status == null) return super.onOptionsItemSelected(item)
        // The history rows name each compliance by its medication, so every medication goes along.
        val state = viewModel.medicationState.value
        // A null state yields an empty list. Scheduled medications come first, then as-needed
        // ones. It is copied into an ArrayList because the extra requires one.
        val medications = ArrayList(state?.allScheduledMedications.orEmpty() + state?.allAsNeededMedications.orEmpty())
        startActivity(Intent(this, MedicationHistoryActivity::class.java)
            .putExtra(MedicationHistoryActivity.SCHEDULED_HISTORY_KEY, status.scheduled)
            .putExtra(MedicationHistoryActivity.SCHEDULED_AS_NEEDED_KEY, status.asNeeded)
            .putParcelableArrayListExtra("medication_key", medications))
        return true
    }
}
