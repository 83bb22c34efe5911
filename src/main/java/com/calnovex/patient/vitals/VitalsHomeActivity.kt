/*
 * Shows a tabbed vitals screen that starts with a single log tab and adds a graphs tab once the
 * view model reports non-empty vitals. onCreate sets up the pager and observers, then asks the
 * view model whether history exists. A true loading state sets the flag that onPrepareOptionsMenu
 * uses to show the history item. onStart reloads graph data each time the screen becomes visible.
 * Both requests run only when a user id is stored.
 */
package com.calnovex.patient.vitals

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import app.res.ids2.BaseActivity
import com.calnovex.patient.vitals.history.VitalsHistoryActivity
import app.binding.TabbedPagerBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import app.tabs.TabPagerAdapter
import vitalsmodule.ColorRes
import app.res.LatestVitalsState
import vitalsmodule.R
import app.res.SharedConstants
import app.res.VitalHomeState
import app.res.VitalHomeViewModel
import java.util.Locale

class VitalsHomeActivity : BaseActivity(), Observer<LatestVitalsState> {

    private val viewModel: VitalHomeViewModel by viewModel()

    private val pagerAdapter: TabPagerAdapter by lazy { TabPagerAdapter(supportFragmentManager) }

    private val sessionStore: UserPreferences by inject()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { TabbedPagerBinding.inflate(layoutInflater) }

    private var historyMenuItem: MenuItem? = null

    /**
     * Starts false, so the history item stays hidden until the loading state reports true.
     */
    private var historyAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        title = getString(R.string.vitals).uppercase(Locale.getDefault())
        setToolbarColor(SharedConstants.toolbarColor)
        setToolbarTextColor(SharedConstants.toolbarTextColor)
        setStatusBarColor(ColorRes.statusBar)
        setToolbarElevation(0f)

        pagerAdapter.addFragment(LogVitalHomeFragment(), getString(R.string.log_vital).uppercase(Locale.getDefault()))

        binding.pager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.pager)

        // The activity itself is the observer, so vitals updates arrive in onChanged below.
        viewModel.vitalsState.observe(this, this)

        // Once history is known to exist, show the history menu entry
        viewModel.loadingState.observe(this) {
            if (it) {
                invalidateOptionsMenu()
                historyAvailable = true
            }
        }

        // Without a stored user id no history check runs, and the history item stays hidden.
        sessionStore.userId?.let { viewModel.checkForHistory(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.vital_history_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Navigation happens only when the view model already holds history; the item then still
        // falls through to the base handler.
        if (item.itemId == R.id.historyItem && viewModel.historyByDate != null) {
            startActivity(Intent(this, VitalsHistoryActivity::class.java))
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.historyItem)?.isVisible = historyAvailable
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first, so returning to this screen reloads the graph
        // data.
        sessionStore.userId?.let {
            viewModel.loadGraphData(it)
        }
    }

    override fun onChanged(t: LatestVitalsState?) {

        historyMenuItem?.isVisible = viewModel.historyByDate?.isNotEmpty() == true

        // The graphs tab is added only once, when the first vitals arrive
        if (t is VitalHomeState && t.items?.isNotEmpty() == true && pagerAdapter.count == 1) {
            pagerAdapter.addFragment(VitalGraphFragment(), getString(R.string.graphs).uppercase(Locale.getDefault()))
            pagerAdapter.notifyDataSetChanged()
        }
    }
}
