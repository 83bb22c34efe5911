/*
 * Shows the bowel movement screen as tabs and drives it from the view model. onChanged gets each
 * state: a loading state shows the progress bar, and a response builds the pager tabs (analysis,
 * plus graphs once movements exist) and marks the first load done. A true refresh event marks the
 * second load done and lets the history menu item show. Each time both flags in loadStates are
 * set, analytics is notified. The history action only works when the latest state is a response,
 * and it passes the movements to the history screen as JSON.
 */
package com.calnovex.patient.bowel

import analytics.Analytics
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.res.ids2.BaseActivity
import app.bowel.BowelHomeViewModel
import app.bowel.BowelProvider
import bowel.ColorIds
import bowel.DrawableIds
import app.bowel.LoadingState
import bowel.MenuIds
import app.bowel.ResponseReceivedState
import bowel.StringIds
import app.bowel.ViewIds
import com.calnovex.patient.bowel.history.BowelHistoryActivity
import com.calnovex.patient.models.bowel.Bowel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.binding3.ActivityBowelHomeBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import app.tabs.TabPagerAdapter
import app.res.ids.ViewUtils

/**
 * Implementing Observer lets onCreate register the activity itself for state updates, so onChanged
 * gets every state change.
 */
class BowelHomeActivity : BaseActivity(), Observer<BowelProvider> {

    private val viewModel: BowelHomeViewModel by viewModel()
    private val moshi by inject<Moshi>()
    private val sessionStore by inject<UserPreferences>()

    /**
     * Set only by a true refresh event and read in onPrepareOptionsMenu, so the history item stays
     * hidden until history has been confirmed.
     */
    private var historyMenuVisible = false

    // data loads in a staggered way that requires both loads to be marked as complete
    private val loadStates = arrayOf(false, false)

    /**
     * The adapter's page count shows whether tabs were already built, so repeated responses add no
     * duplicate pages.
     */
    val pagerAdapter by lazy { TabPagerAdapter(supportFragmentManager) }
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBowelHomeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getDrawable(DrawableIds.toolbar_background)?.let {
            setToolbarBackground(it)
        }

        findViewById<Toolbar>(ViewIds.toolbar)?.let {
            it.navigationIcon?.setColorFilter(ContextCompat.getColor(this, ColorIds.toolbar_icon), PorterDuff.Mode.SRC_ATOP)
        }

        setNavigationIcon(DrawableIds.ic_navigation)
        setToolbarTint(ColorIds.toolbar_icon)
        title = getString(StringIds.bowel_movement).uppercase()
        setToolbarElevation(0f)

        // set data & click handlers for tab layout
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // state observer
        viewModel.getState().observe(this, this)

        // dataset refresh event observer
        viewModel.getRefreshEvent().observe(this, Observer {
            // Only a true event marks history as loaded; a false event still runs the completion
            // check below but cannot set the second flag.
            if (it) {
                // refresh action bar
                invalidateOptionsMenu()

                // set history as received
                loadStates[1] = true
                historyMenuVisible = true
            }

            // check if both loads are complete
            if (loadStates.all { it }) {
                Analytics.notifyAnalyticsIntegration()
            }
        })

        // Both fetches start only when a user id is stored; without one neither load flag is ever
        // set.
        sessionStore.userId?.let {
            Analytics.notifyAnalyticsIntegration()

            viewModel.fetchHistory(it)
            viewModel.checkForHistory(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuIds.menu_bowel_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            // bowel history
            ViewIds.action_history -> {
                // Any other state, such as loading, makes the history click do nothing here.
                val state = viewModel.getState().value

                if (state is ResponseReceivedState) {
                    this.startActivity(Intent(this, BowelHistoryActivity::class.java).apply {
                        // parse into json object for intent extra
                        val type = Types.newParameterizedType(List::class.java, Bowel::class.java)
                        val json = moshi.adapter<List<Bowel>>(type)
                        // The movements from the current response are serialized with a Moshi
                        // adapter for List<Bowel> under this extra key.
                        putExtra("history_extra_key", json.toJson(state.bowels))
                    })
                }
            }
        }

        // The superclass result is returned even when the history item was handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The item is hidden until historyMenuVisible is set, whatever the menu resource declares.
        menu?.findItem(ViewIds.action_history)?.isVisible = historyMenuVisible
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A null state or any type other than the two below is ignored.
     */
    override fun onChanged(t: BowelProvider?) {
        when (t) {
            is LoadingState -> ViewUtils.setVisible(binding.progressBar, true)
            is ResponseReceivedState -> {
                ViewUtils.setVisible(binding.progressBar, false)

                // update bowel state
                if (pagerAdapter.count <= 0) {
                    // build out view pager adapter for the tabs
                    if (t.bowels.isNullOrEmpty()) {
                        // With a null or empty list only the analysis tab is built, since the
                        // graphs have nothing to draw. For example, an empty first response gives
                        // one page; a later response with 3 movements then adds graphs through the
                        // count == 1 branch, giving two pages.
                        pagerAdapter.addFragment(BowelHomeFragment(), getString(StringIds.analysis).uppercase())
                    } else {
                        pagerAdapter.addFragment(BowelHomeFragment(), getString(StringIds.analysis).uppercase())
                        // Analysis stays at index 0 in both branches, so the graphs tab is always
                        // second.
                        pagerAdapter.addFragment(BowelGraphFragment(), getString(StringIds.graphs).uppercase())
                    }

                    // load into the page adapter
                    binding.viewPager.adapter = pagerAdapter
                } else if (pagerAdapter.count == 1 && !t.bowels.isNullOrEmpty()) {
                    // A later answer with movements (after a cached empty one) brings the graphs tab
                    pagerAdapter.addFragmentAndNotify(BowelGraphFragment(), getString(StringIds.graphs).uppercase())
                }

                // set the first request as complete
                loadStates[0] = true

                // check if both loads are complete
                if (loadStates.all { it }) {
                    // loadStates[0] is set again on every response, so this check can pass on each
                    // later response after the refresh event has arrived.
                    Analytics.notifyAnalyticsIntegration()
                }
            }
        }
    }

    companion object
}
