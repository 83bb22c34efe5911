/*
 * Shows symptom content for the home dashboard in a recycler card and launches symptom logging
 * from it. When the view model's dashboard data changes and a user id is stored, the fragment
 * fetches a flow of symptom content and builds a fresh adapter from the flow's first emission.
 * Tapping an item starts the log screen through the launcher registered in onCreate, and a
 * RESULT_OK result shows a snackbar. Tapping the action strip opens the symptom home screen.
 */
package com.calnovex.patient.home.cards.symptoms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.DashboardViewModel
import app.binding.medication.ActionStripRecyclerBinding
import app.home.symptoms.SymptomCardViewModel
import app.home.symptoms.SymptomContentAdapter
import app.navigation.Navigator
import app.resources.R
import app.storage.UserPreferences
import app.ui.list.ItemClickListener
import snackbar.showSnackbar
import com.calnovex.patient.home.cards.HomeCardFragment
import com.calnovex.patient.models.response.HomeDashboard
import com.calnovex.patient.models.response.SymptomContent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SymptomsCardHomeFragment : HomeCardFragment(), ItemClickListener<SymptomContent> {

    /**
     * Set in onCreateView and cleared in onDestroyView so the destroyed view is not held; every
     * use goes through a safe call.
     */
    private var binding: ActionStripRecyclerBinding? = null
    private val viewModel: SymptomCardViewModel by viewModel()
    private val service: UserPreferences by inject()
    private val logHelper: Navigator by inject()
    private lateinit var renleNoLauncher: ActivityResultLauncher<Intent>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed with the view and never updates
        // a destroyed binding.
        viewModel.dashboardData.observe(viewLifecycleOwner, Observer(::onDashboardChanged))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Activity Result API requires registration before the fragment is started, which is
        // why it happens here and not on click.
        renleNoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::onLogResult
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActionStripRecyclerBinding.inflate(inflater, container, false).apply {
            // The safe call leaves no click handler when the binding has no action strip.
            actionStrip?.setOnClickListener(::onCardClicked)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override val cardContent: DashboardViewModel get() {
        return viewModel
    }

    private fun onDashboardChanged(dashboardData: HomeDashboard) {
        // Skips dashboard updates that arrive after the fragment has left its host.
        if (isAdded) {
            lifecycleScope.launch {
                // With no stored user id nothing is fetched and the current list stays as it is.
                service.userId?.let {
                    val data = viewModel.getSymptomContentForDashboard(it)
                    setData(dashboardData, data)
                }
            }
        }
    }

    private fun onLogResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Guards requireView, which would throw once the view is gone.
            view?.let {
                showSnackbar(getString(R.string.successfully_logged), requireView())
            }
        }
    }

    override fun onItemClick(content: SymptomContent, position: Int, view: View?) {
        // No intent is launched while detached.
        context?.let { context ->
            renleNoLauncher.launch(logHelper.createSymptomLogIntent(context, content))
        }
    }

    private fun onCardClicked(view: View) {
        logHelper.openSymptomHome(requireContext())
    }

    fun setData(home: HomeDashboard, data: Flow<List<SymptomContent>>) {
        lifecycleScope.launch {
            // The cancel call below targets this inner launch's scope, so only this child job
            // stops and lifecycleScope keeps running.
            launch {
                data.collect {
                    // When detached, no adapter is built, but the collection is still cancelled.
                    if (context != null) {
                        SymptomContentAdapter().apply {
                            replaceItems(viewModel.buildSymptomContentList(home, it.toMutableList()))
                            binding?.recyclerView?.adapter = this
                            // Routes item clicks back to onItemClick on this fragment.
                            listener = this@SymptomsCardHomeFragment
                        }
                    }
                    // Only the first emission is used; stop collecting afterwards
                    cancel()
                }
            }
        }
    }
}
