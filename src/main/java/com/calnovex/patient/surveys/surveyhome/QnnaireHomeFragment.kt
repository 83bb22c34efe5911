/*
 * Shows the questionnaires that are still incomplete, and routes navigation events between a
 * shared navigation view model and a local list view model. A navigation state of LoadingState
 * resets the local view model, and ShowQuestionnaireHomeState feeds it a response. The local state
 * then decides whether the empty view, the list or the progress bar is shown. Tapping an item
 * sends its event back to the navigation model. The reset menu item asks the navigation model to
 * load again, which brings the flow back to a reset.
 */
package com.calnovex.patient.surveys.surveyhome

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import calendar.WeekDates
import com.calnovex.core.base.BaseFragment
import listingbinding.ListBinding as QnnaireHomeFragmentBinding
import extensions.createViewBindingDelegate
import extensions.setVisible
import app.questionnaire.navigation.LoadingState
import app.questionnaire.navigation.QuestionnaireNavState
import navigation.R
import app.questionnaire.navigation.ShowQuestionnaireHomeState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import questionnaire.AdapterData
import questionnaire.EmptyState
import questionnaire.LoadedState
import questionnaire.Loading
import questionnaire.QuestionnaireAdapter
import questionnaire.QuestionnaireState
import questionnaire.QuestionnaireViewModel
import app.ui.list.ItemClickListener
import app.ui.list.SpacingItemDecoration

internal class QnnaireHomeFragment : BaseFragment(R.layout.qnnaire_home_fragment), Observer<QuestionnaireNavState>, ItemClickListener<AdapterData> {

    companion object {
    }

    /**
     * Read by onPrepareOptionsMenu to show the reset item; this fragment sets it only to true,
     * never back to false.
     */
    private var menuVisible: Boolean = false

    private val navViewModel: app.questionnaire.navigation.QuestionnaireViewModel by sharedViewModel()

    private val viewModel: QuestionnaireViewModel by viewModel()

    private val analytics: AnalyticsTracker by inject()

    private val weekDates: WeekDates by inject()

    /**
     * Built lazily so weekDates is injected first; the one adapter belongs to the fragment
     * instance and outlives view recreation.
     */
    private val adapter: QuestionnaireAdapter by lazy {
        QuestionnaireAdapter(weekDates)
    }

    private val binding: QnnaireHomeFragmentBinding by createViewBindingDelegate(QnnaireHomeFragmentBinding::bind)

    private val stateObserver: Observer<QuestionnaireState> = Observer { state ->
        renderState(state)
    }

    /**
     * Every branch sets all three views, so only one of empty state, list or progress bar is
     * visible at a time.
     */
    private fun renderState(state: QuestionnaireState) {
        when (state) {
            EmptyState -> {
                binding.emptyState.root.setVisible(true)
                binding.recyclerView.setVisible(false)
                binding.progressBar.setVisible(false)
            }
            is LoadedState -> {
                binding.emptyState.root.setVisible(false)
                binding.recyclerView.setVisible(true)
                binding.progressBar.setVisible(false)
                adapter.replaceItems(state.incompleteQnnaires)
            }
            Loading -> {
                binding.recyclerView.setVisible(false)
                binding.progressBar.setVisible(true)
                binding.emptyState.root.setVisible(false)
            }
        }
    }

    /**
     * Enabled from construction; back finishes the whole hosting activity instead of popping a
     * back stack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }

    /**
     * States other than these two are ignored and leave the list as it is.
     */
    override fun onChanged(state: QuestionnaireNavState) {
        when (state) {
            is LoadingState -> viewModel.reset()
            is ShowQuestionnaireHomeState -> viewModel.processResponse(state.responseV2)
            else -> Unit
        }
    }

    override fun onItemClick(data: AdapterData, position: Int, view: View?) {
        // Items whose content is null do nothing: there is no navigation and no analytics event.
        data.content?.let {
            navViewModel.showEvent(data.event)
            analytics.trackEvent("questionnaire_start")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.qnnaire_menu, menu)
    }

    /**
     * The callback is added without a lifecycle owner in onViewCreated, so it is removed here and
     * added again when the view is next created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        backPressedCallback.remove()
    }

    /**
     * Reset goes through the navigation model; the LoadingState that follows reaches onChanged,
     * which calls viewModel.reset. The superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.reset) {
            navViewModel.showLoading()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem returns null if the inflated menu has no reset item, and then nothing changes.
        menu.findItem(R.id.reset)?.isVisible = menuVisible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call, the options-menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(bottom = R.dimen.list_spacing))
        adapter.listener = this
        binding.emptyState.retry.setOnClickListener { requireActivity().finish() }
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so recreating the view does not stack duplicates.
        navViewModel.state.observe(viewLifecycleOwner, this)
        viewModel.state.observe(viewLifecycleOwner, stateObserver)
        viewModel.hasCompletedEvents.observe(viewLifecycleOwner) {
            // A false emission does not hide the item again once it has been shown.
            if (it) {
                menuVisible = true
                activity?.invalidateOptionsMenu()
            }
        }
        analytics.trackScreen("questionnaire/home")
    }
}
