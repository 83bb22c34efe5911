/*
 * Shows the day's water intake as a grid of glass items, lets the user tap glasses and pick a
 * date, and saves the intake through a view model scoped to the host activity. Taps and date
 * changes go to the view model together with the picker's current time. The fragment then redraws
 * from each `ViewState` the view model emits. `onActivityCreated` must run first: it creates the
 * adapter and starts observing, and until then every `adapter?.` call does nothing. `onResume`
 * adjusts the picker's time and loads the data for the stored user.
 */
package com.calnovex.patient.water

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import analytics.Analytics
import app.res.ids.createViewBindingDelegate
import app.res.ids.vibrate
import extensions.visible
import app.storage.UserPreferences
import app.water.DefaultState
import app.water.LoadingState
import app.water.ViewState
import app.water.WaterGlass
import app.water.WaterGlassAdapter
import app.water.WaterHomeViewModel
import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.DateTimePicker
import com.calnovex.core.view.SaveButton
import ui.binding.views.WaterHomeBinding as FragmentWaterHomeBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class WaterHomeFragment : BaseFragment(R.layout.fragment_water_home), WaterGlassAdapter.OnGlassClickListener,
    Observer<ViewState>, DateTimePicker.OnTimeUpdatedListener2 {

    /**
     * Koin's `activityViewModel` scopes this instance to the host activity, so other fragments in
     * the same activity share its state.
     */
    private val viewModel by activityViewModel<WaterHomeViewModel>()
    private val cache by inject<UserPreferences>()
    private val tracker by inject<AnalyticsTracker>()
    var adapter: WaterGlassAdapter? = null
    private val binding by createViewBindingDelegate(FragmentWaterHomeBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.dateTimePicker.onTimeUpdatedListener = this
        // The observer is tied to the view lifecycle, so states stop arriving once the view is
        // destroyed.
        viewModel.state.observe(viewLifecycleOwner, this)
        // Without a context no adapter is created, and the grid stays empty.
        context?.let {
            adapter = WaterGlassAdapter(it)
            adapter?.listener = this
            binding.gridView.adapter = adapter
        }
    }

    override fun onTimeUpdated(timeMillis: Long) {
        viewModel.onDateChanged(timeMillis)
        tracker.logEvent("water_time_update")
    }

    override fun onClick(view: View, position: Int) {
        // The tapped position and the picker's current time go to the view model, which answers
        // with a new state.
        viewModel.updateIntakeCount(position, binding.dateTimePicker.timeInMillis)
    }

    override fun onResume() {
        super.onResume()
        // The picker is set to the result of `computeDayRollover` first, so `init` below reads the
        // adjusted time.
        binding.dateTimePicker.setTime(viewModel.computeDayRollover(binding.dateTimePicker.timeInMillis))
        // Without a stored user id nothing is loaded.
        cache.userId?.let {
            viewModel.init(it, binding.dateTimePicker.timeInMillis)
            Analytics.onWaterRecord()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            tracker.logScreen("water/home/log")
        }
    }

    private fun showEmptyState() {
        binding.titleText.visible(false)
        binding.subtitleText.visible(true)
    }

    private fun showWaterAmount(filledCount: Int) {
        binding.titleText.visible(true)
        binding.subtitleText.visible(false)
        // Each glass counts as a quarter litre
        val volume = filledCount * 0.25f
        // Three glasses give 0.75 and take the millilitre branch, showing 750. Four glasses give
        // 1.0 and take the litre branch.
        binding.titleText.text = if (volume >= 1) {
            String.format(
                context?.resources?.getQuantityText(R.plurals.water_liter_amount, filledCount).toString(),
                filledCount,
                volume
            )
        } else {
            String.format(
                context?.resources?.getQuantityText(R.plurals.water_ml_amount, filledCount).toString(),
                filledCount,
                (volume * 1000).toInt()
            )
        }
    }

    /**
     * The button is set to LOADING at once and stays so until a later state replaces it. Without a
     * user id nothing is sent.
     */
    private fun submitWater() {
        cache.userId?.let {
            viewModel.logIntake(it)
            tracker.logAction("water_record")
            binding.saveButton.setState(SaveButton.ButtonState.LOADING)
        }
    }

    override fun onChanged(state: ViewState?) {
        if (state is LoadingState) {
            binding.apply {
                layout.visible(false)
                progressBar.visible(true)
                saveButton.setState(SaveButton.ButtonState.LOADING)
            }
        } else if (state is DefaultState) {
            binding.apply {
                layout.visible(true)
                progressBar.visible(false)
                dateTimePicker.setTime(state.date)
                saveButton.apply {
                    if (state.isSaveEnabled) {
                        // The click listener is set again on each enabled state.
                        setOnClickListener {
                            vibrate()
                            Analytics.onWaterRecord()
                            submitWater()
                        }
                        if (state.state == SaveButton.ButtonState.SUCCESS) {
                            setState(SaveButton.ButtonState.SUCCESS)
                        } else {
                            setState(state.state)
                        }
                    } else {
                        setOnClickListener(null)
                        setState(SaveButton.ButtonState.DISABLED)
                    }
                }
                // The filled count is passed to the adapter before any rebuild below.
                adapter?.setFilledCount(state.currentIntake)
                // On reset the list is rebuilt. The first `currentIntake` glasses get `false` and
                // the next `emptyGlasses` get `true`, so an intake of 2 with 3 empty gives five
                // glasses.
                if (state.reset) {
                    adapter?.clearGlasses()
                    for (i in 0 until state.currentIntake) {
                        adapter?.addGlass(WaterGlass(false))
                    }
                    for (i in 0 until state.emptyGlasses) {
                        adapter?.addGlass(WaterGlass(true))
                    }
                    adapter?.setAddEnabled(state.isAddEnabled)
                    // A zero or negative intake shows the subtitle and hides the amount.
                    if (state.currentIntake <= 0) {
                        showEmptyState()
                    } else {
                        showWaterAmount(state.currentIntake)
                    }
                } else {
                    // Without reset the glasses are kept, and only the user's selection is
                    // applied. The amount shown comes from the adapter's own count of filled
                    // glasses.
                    adapter?.apply {
                        setGlassCount(state.userSelection)
                        showWaterAmount(countFilled())
                    }
                }
                Analytics.onWaterRecord()
            }
        }
    }

}
