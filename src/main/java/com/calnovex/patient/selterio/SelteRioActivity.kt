package com.calnovex.patient.selterio

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.res.ids2.BaseActivity
import app.selterio.SelteRioCategoryNavState
import app.selterio.SelteRioCategoryStartDestinationNavState
import app.selterio.SelteRioFormNavState
import app.selterio.SelteRioNavState
import app.selterio.SelteRioProfilesNavState
import app.selterio.SelteRioViewModel
import com.calnovex.patient.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the reach-out flow (Navigator.openSelteRioHome): the flow's first state picks the start
 * screen (the doctor list with several profiles, else the first doctor's categories), later
 * states move on to a doctor's categories and to the form.
 */
class SelteRioActivity : BaseActivity(), Observer<SelteRioNavState> {

    private val viewModel: SelteRioViewModel by viewModel()

    /**
     * The nav state held when the activity is recreated. Observing redelivers that same object,
     * which onChanged recognises by identity and then forgets.
     */
    private var redelivered: SelteRioNavState? = null

    /**
     * The id the graph was last started at. It is saved so that a recreated activity can set the
     * same graph again.
     */
    private var startDestination = 0

    /**
     * Lazy because the host fragment exists only after setContentView.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.selteRioNavHost) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selte_rio)
        setupToolbar()
        title = getString(R.string.label_reach_out)
        if (savedInstanceState != null) {
            // Captured before observing, so the first delivery after recreation can be matched
            // against it.
            redelivered = viewModel.navState.value
            startDestination = savedInstanceState.getInt(KEY_START_DESTINATION)
        }
        viewModel.navState.observe(this, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_START_DESTINATION, startDestination)
    }

    private fun start(destination: Int, args: Bundle) {
        startDestination = destination
        // Inflated afresh on every start, since each start gives the graph a different start
        // destination.
        val graph = navController.navInflater.inflate(R.xml.selte_rio_graph)
        graph.setStartDestination(destination)
        navController.setGraph(graph, args)
    }

    override fun onChanged(state: SelteRioNavState?) {
        // A start state sets the graph again, which restores the saved back stack. A later state is
        // already on that back stack, so only the graph is set again, without navigating.
        val skip = state === redelivered && state !is SelteRioProfilesNavState &&
            state !is SelteRioCategoryStartDestinationNavState
        // Cleared at once: only the first delivery after recreation may be skipped, and a later
        // state that happens to be the same object is handled normally.
        redelivered = null
        if (skip) {
            start(startDestination, Bundle())
            return
        }
        // Start states replace the graph. The other states push onto the current back stack.
        when (state) {
            is SelteRioProfilesNavState ->
                start(R.id.selteRioDoctors, bundleOf("key_doctors" to ArrayList(state.doctors)))
            is SelteRioCategoryStartDestinationNavState ->
                start(R.id.doctorCategory, bundleOf("key_doctor" to state.doctor))
            is SelteRioCategoryNavState ->
                navController.navigate(R.id.doctorCategory, bundleOf("key_doctor" to state.doctor))
            is SelteRioFormNavState -> navController.navigate(R.id.selteRioForm)
            else -> Unit
        }
    }

    /**
     * Bundle key for startDestination across recreation.
     */
    private companion object {
        const val KEY_START_DESTINATION = "key_start_destination"
    }
}
