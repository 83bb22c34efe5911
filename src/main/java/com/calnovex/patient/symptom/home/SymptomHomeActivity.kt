/*
 * Shows the symptom list from one view model and keeps it in step with search, the menu and
 * logging results. onCreate wires the list, the search box and two observers, then starts the
 * dashboard load and the history check for the stored user. A tap launches logging for a result,
 * and onLogResult passes the returned time to the view model.
 */
package com.calnovex.patient.symptom.home

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Navigator
import app.res.ids2.BaseActivity
import app.storage.UserPreferences
import app.symptoms2.SymptomAdapter
import app.symptoms2.SymptomHomeViewModel
import app.symptoms2.SymptomListReady
import app.ui.list.ItemClickListener
import com.calnovex.patient.R
import com.calnovex.patient.models.response.SymptomContent
import com.calnovex.patient.symptom.history.SymptomsHistoryActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import symptomlist.SymptomListItem

/**
 * The symptom home: the doctor's symptoms, then the other ones, each with when it was last logged,
 * and a search over their titles. A tap opens the symptom's logging; once the user has logged a
 * symptom, a menu item opens the history. Opened by the navigator's symptom.home action.
 */
class SymptomHomeActivity : BaseActivity(), ItemClickListener<SymptomListItem> {

    private val viewModel by viewModel<SymptomHomeViewModel>()
    private val session by inject<UserPreferences>()
    private val adapter = SymptomAdapter()
    /**
     * False until historyLoaded reports, so the history item starts hidden. onPrepareOptionsMenu
     * reads this flag each time the menu is prepared.
     */
    private var historyEnabled = false
    /**
     * Registered in a field initializer because a result launcher must be registered before the
     * activity is started.
     */
    private val logLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onLogResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_symptom_home)
        setupToolbar()
        adapter.listener = this
        findViewById<RecyclerView>(R.id.symptomList).adapter = adapter
        // Runs on every edit; a null editable is passed on as a null query.
        findViewById<EditText>(R.id.symptomSearch).doAfterTextChanged {
            viewModel.filterSymptoms(it?.toString(), getString(R.string.symptom_none_found))
        }
        // While the list is ready, the adapter gets visibleItems, the search-filtered list. Other
        // states give their full items, and a null list leaves the adapter as it was.
        viewModel.symptomState.observe(this) { state ->
            (if (state is SymptomListReady) state.visibleItems else state.items)?.let { adapter.replaceItems(it) }
        }
        viewModel.historyLoaded.observe(this) {
            historyEnabled = it
            // Forces the menu to be prepared again, so the history item follows the new flag.
            invalidateOptionsMenu()
        }
        // Without a stored user ID nothing loads, and the history item stays hidden.
        session.userId?.let {
            viewModel.getSymptomDashboard(it, getString(R.string.symptom_cardinal), getString(R.string.symptom_other))
            viewModel.checkForHistory(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_medsym_history, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // If the menu lacks the item, nothing changes.
        menu.findItem(R.id.action_history)?.isVisible = historyEnabled
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_history) return super.onOptionsItemSelected(item)
        startActivity(Intent(this, SymptomsHistoryActivity::class.java))
        return true
    }

    override fun onItemClick(item: SymptomListItem, pos: Int, v: View?) {
        logLauncher.launch(Navigator.createSymptomLogIntent(this, item.symptomContent))
    }

    /** The logging screen answers with the symptom and when it was logged; the row shows that time. */
    private fun onLogResult(result: ActivityResult) {
        // Only an OK result with data goes on. A cancelled screen, or one that returns no data,
        // leaves the list unchanged.
        val data = result.data?.takeIf { result.resultCode == RESULT_OK } ?: return
        val content = data.getParcelableExtra<SymptomContent>("key_symptom_data") ?: return
        // When the time extra is absent, the current time is used, so the row shows the moment the
        // result arrived.
        viewModel.updateSymptomTime(content, data.getLongExtra("key_symptom_time", System.currentTimeMillis()))
    }
}
