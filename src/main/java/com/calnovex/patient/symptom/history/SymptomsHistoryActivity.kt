/*
 * Hosts symptom history in one frame container, starting with the home list and stacking the
 * detail screen on top when the view model reports a detail state. Its view model is the one the
 * home fragment gets as a shared view model. Each back press first tells the view model to close
 * detail, then runs the default back handling.
 */
package com.calnovex.patient.symptom.history

import android.os.Bundle
import androidx.lifecycle.Observer
import app.binding2.SimpleFrameBinding
import app.res.ids2.BaseActivity
import app.symptoms2.Colors
import app.symptoms2.TransitionAnimations
import app.symptoms2.ViewIds
import app.soltetix.HistoryState
import app.soltetix.SymptomDetailState
import app.soltetix.SolteTixViewModel
import com.calnovex.patient.symptom.history.detail.SolteTixDetailFragment
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SymptomsHistoryActivity : BaseActivity(), Observer<HistoryState> {

    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<SolteTixViewModel>()
    }

    private val binding: SimpleFrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        SimpleFrameBinding.inflate(layoutInflater)
    }

    private fun showDetail(state: SymptomDetailState) {
        // If detail is already in the container, a repeated detail state adds nothing, so the same
        // screen is never stacked twice.
        if (supportFragmentManager.findFragmentById(ViewIds.fragment_container) is SolteTixDetailFragment) return
        // The detail is added rather than replacing home, so popping the "detail" entry reveals
        // the list underneath with the pop animations.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                TransitionAnimations.enter,
                TransitionAnimations.exit,
                TransitionAnimations.pop_enter,
                TransitionAnimations.pop_exit
            )
            .add(ViewIds.fragment_container, SolteTixDetailFragment())
            .addToBackStack("detail")
            .commit()
    }

    private fun showHome() {
        // replace runs only on a first onCreate; a recreated activity keeps its restored
        // fragments rather than adding a second home.
        supportFragmentManager.beginTransaction().replace(ViewIds.fragment_container, SolteTixHomeFragment()).commit()
    }

    override fun onBackPressed() {
        // This runs on every back press, even when no detail is shown.
        viewModel.closeDetail()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setStatusBarColor(Colors.symptom_history_status_bar)
        setupToolbar()
        if (savedInstanceState == null) showHome()
        // The activity itself is the owner, so states arrive only while it is started.
        viewModel.state.observe(this, this)
    }

    /**
     * Only detail states matter here; list and loading states are handled by the home fragment.
     */
    override fun onChanged(state: HistoryState) {
        when (state) {
            is SymptomDetailState -> {
                showDetail(state)
            }
            else -> {}
        }
    }
}
