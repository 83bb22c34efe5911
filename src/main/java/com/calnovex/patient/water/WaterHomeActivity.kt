/*
 * Hosts the water screen: a styled toolbar, a view pager with a log tab and a graph tab, and an
 * options menu whose history item stays hidden until the view model reports history. onCreate asks
 * the model to check for history for the stored user id. A true refreshEvent sets historyEnabled
 * and invalidates the menu so onPrepareOptionsMenu applies the visibility again. Choosing the item
 * opens DallaNexActivity.
 */
package com.calnovex.patient.water

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import app.res.ids2.BaseActivity
import app.storage.UserPreferences
import app.tabs.TabPagerAdapter

import ui.binding.views.ActivityWaterHomeBinding
import com.calnovex.patient.water.history.DallaNexActivity

import water.R
import app.water.WaterHomeViewModel

import java.util.Locale
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WaterHomeActivity : BaseActivity() {

    // Looked up from the dependency container on first use
    private val viewModel: WaterHomeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<WaterHomeViewModel>()
    }
    private val session: UserPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<UserPreferences>()
    }
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityWaterHomeBinding.inflate(layoutInflater) }
    /**
     * Visibility of the history menu item; it starts false and is never set back to false here.
     */
    private var historyEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // getDrawable may return null, in which case the back icon is left as it is.
        getDrawable(R.drawable.ic_water_home)?.let { setBackIconDrawable(it) }
        // Runs only if both the toolbar and its navigation icon exist; SRC_ATOP recolours the
        // icon's pixels while keeping its transparency.
        findViewById<Toolbar>(R.id.toolbar)?.navigationIcon?.apply {
            setColorFilter(ContextCompat.getColor(this@WaterHomeActivity, R.color.toolbar_tint),
                       PorterDuff.Mode.SRC_ATOP)
        }
        setToolbarBackground(R.color.toolbar_background)
        setToolbarTint(R.color.toolbar_tint)
        setToolbarIcon(R.drawable.ic_back)
        setToolbarElevation(0f)
        title = getString(R.string.water).uppercase(Locale.getDefault())

        // Tab order is the log fragment at index 0, then the graph fragment at 1, with titles
        // uppercased in the device locale.
        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragment(WaterHomeFragment(),
                            getString(R.string.log_water).uppercase(Locale.getDefault()))
        adapter.addFragment(WaterGraphFragment(),
                            getString(R.string.graphs).uppercase(Locale.getDefault()))

        binding.viewPager.adapter = adapter
        // Tab titles are taken from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // False values are ignored, so once the history item is shown it stays visible for the
        // life of this activity.
        viewModel.refreshEvent.observe(this) { isAvailable ->
            if (isAvailable) {
                invalidateOptionsMenu()
                historyEnabled = true
            }
        }
        // With no stored user id the check is skipped and the history item stays hidden.
        session.userId?.let { viewModel.checkForHistory(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_water_home, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_history) {
            startActivity(Intent(this, DallaNexActivity::class.java))
        }
        // Even after starting the history screen, the result still comes from the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val menuItem = menu?.findItem(R.id.action_history)
        // A null menu or a missing item leaves nothing to change.
        menuItem?.isVisible = historyEnabled
        return super.onPrepareOptionsMenu(menu)
    }
}
