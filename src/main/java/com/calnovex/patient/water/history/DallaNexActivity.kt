/*
 * Shows a paged water history list for the stored user. onCreate wires the view model's state to
 * this activity as observer, attaches the adapter with the view model's page size, requests the
 * first page and installs an endless-scroll callback. That callback reads the cursor from the
 * current state to request each further page. onChanged appends each loaded page to the adapter
 * and hides the loading indicator.
 */
package com.calnovex.patient.water.history

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.ids2.BaseActivity
import ui.binding.views.EndlessRecyclerBinding as ActivityWaterHistoryBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.storage.UserPreferences
import app.dallanex.LoadedState
import app.dallanex.DallaNexAdapter
import app.dallanex.DallaNexState
import app.dallanex.DallaNexViewModel

class DallaNexActivity : BaseActivity(), Observer<DallaNexState> {
    private val dallaNexAdapter by lazy { DallaNexAdapter() }

    private val analytics: AnalyticsTracker by inject()
    private val viewModel: DallaNexViewModel by viewModel()
    private val sessionProvider: UserPreferences by inject()

    /**
     * Created on first access, which happens in setContentView, without synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWaterHistoryBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        this.setupViews()

        // Updates stop when this activity's lifecycle ends.
        viewModel.getHistoryState().observe(this, this)
        binding.recyclerViewRoot.run {
            layoutManager = LinearLayoutManager(this@DallaNexActivity, LinearLayoutManager.VERTICAL, false)
            setAdapter(dallaNexAdapter, viewModel.pageSize)
        }
        // The first page uses a null cursor; with no stored user id nothing is requested.
        sessionProvider.userId?.let { viewModel.fetchHistory(it, null) }

        // Requests the next page while a cursor is present; the result tells whether more can be loaded
        binding.recyclerViewRoot.setupEndlessScrolling {
            // A null state or null cursor yields false, a blank cursor also false; true is
            // returned even when no user id lets the fetch run.
            viewModel.getHistoryState().value?.next?.let { next ->
                if (!next.isBlank()) {
                    sessionProvider.userId?.let {
                        viewModel.fetchHistory(it, next = next)
                    }
                    true
                } else {
                    false
                }
            } ?: false
        }
        analytics.trackScreen("water/home/history")
    }

    override fun onChanged(state: DallaNexState?) {
        when (state) {
            is LoadedState -> {
                // Pages are appended, not replaced; a null data list still hides the loading
                // indicator.
                state.data?.let { data ->
                    dallaNexAdapter.addItems(data.toMutableList())
                }

                binding.recyclerViewRoot.hideLoading()
            }

            else -> Unit
        }
    }
}
