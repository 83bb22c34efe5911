/*
 * Shows the patient's food history as a list that loads page by page. onCreate inflates the layout
 * and registers the activity itself as observer of the view model state. It then attaches the
 * adapter and requests the first page for the stored user id. Endless scrolling requests later
 * pages using the "next" cursor held in the current state. Every loaded state appends its items to
 * the adapter, so pages build up in the order they arrive.
 */
package com.calnovex.patient.food.history

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsTracker
import app.res.ids2.BaseActivity
import ui.binding2.EndlessRecyclerBinding
import app.food.history.FoodHistoryAdapter
import app.food.history.FoodHistoryViewModel
import app.food.history.LoadedState as HistoryLoaded
import app.food.history.ViewModelState
import logging.Logger
import analytics.Analytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences

class FoodHistoryActivity : BaseActivity(), Observer<ViewModelState> {
    private val tracker: AnalyticsTracker by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val viewModel: FoodHistoryViewModel by viewModel()
    private val session: UserPreferences by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val binding: EndlessRecyclerBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        EndlessRecyclerBinding.inflate(layoutInflater)
    }
    private val adapter: FoodHistoryAdapter by lazy {
        FoodHistoryAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        // Observing before the first fetch means the first loaded state is delivered to onChanged.
        viewModel.state.observe(this, this)

        // A failure while attaching the layout manager or adapter is only logged, so the rest of
        // onCreate still runs.
        try {
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.setAdapter(adapter, viewModel.pageSize)
        } catch (exp: Exception) {
            Logger.logError(exp)
        }

        val patientId: String? = session.userId
        // With no stored user id, no first page is requested.
        if (patientId != null) {
            Analytics.trackScreenLoaded()
            viewModel.fetchHistory(patientId, null)
        }

        // Loads the next page while the last response still has a "next" cursor
        binding.recyclerView.setupEndlessScrolling({
            val state = viewModel.state.value
            val next = state?.next
            // A null state, a null cursor and a blank cursor all count as the end of the data.
            val hasMoreData = !next.isNullOrBlank()
            if (hasMoreData) {
                session.userId?.let { viewModel.fetchHistory(it, next) }
            }
            // The lambda returns whether another page was requested.
            hasMoreData
        })

        tracker.trackScreen("food/home/history")
    }

    override fun onChanged(value: ViewModelState?) {
        // Other states are ignored, so the loading indicator stays visible until a loaded state
        // arrives.
        if (value is HistoryLoaded) {
            // Show data
            value.data?.toList()?.let { adapter.appendItems(it) }

            binding.recyclerView.hideLoading()
            Analytics.trackScreenLoaded()
        }
    }
}
