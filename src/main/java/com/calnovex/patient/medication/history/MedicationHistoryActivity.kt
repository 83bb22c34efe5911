/*
 * Shows a tabbed medication history screen with a scheduled tab and an as-needed tab. onCreate
 * inflates the layout, builds the pager adapter from two intent flags, then links the tab bar to
 * the pager.
 */
package com.calnovex.patient.medication.history

import android.os.Bundle
import app.res.ids2.BaseActivity
import app.tabs.TabPagerAdapter
import com.calnovex.patient.medication.R
import app.ui.binding7.MedicationHistoryBinding
import com.calnovex.patient.medication.history.asneeded.AsNeededHistoryFragment
import com.calnovex.patient.medication.history.scheduled.ScheduledHistoryFragment
import java.util.Locale

class MedicationHistoryActivity : BaseActivity() {
    /**
     * Inflated on first access; NONE skips locking.
     */
    private val binding: MedicationHistoryBinding by
    lazy(LazyThreadSafetyMode.NONE) { MedicationHistoryBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        setToolbarElevation(0f)
        val adapter = TabPagerAdapter(supportFragmentManager)
        // A missing extra counts as true, so both tabs appear by default. If both flags are false,
        // the pager has no pages.
        if(intent.getBooleanExtra(SCHEDULED_HISTORY_KEY, true)){
            adapter.addFragment(ScheduledHistoryFragment(), getString(R.string.scheduled).uppercase(Locale.getDefault()))
        }
        if(intent.getBooleanExtra(SCHEDULED_AS_NEEDED_KEY, true)){
            adapter.addFragment(AsNeededHistoryFragment(), getString(R.string.as_needed).uppercase(Locale.getDefault()))
        }
        binding.viewPager.adapter = adapter
        // The tab bar reads the pager's adapter, so the adapter must be set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    companion object {
        const val SCHEDULED_HISTORY_KEY = "scheduled_history_key"
        const val SCHEDULED_AS_NEEDED_KEY = "scheduled_as_needed_key"
    }
}
