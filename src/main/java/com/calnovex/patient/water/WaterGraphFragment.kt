/*
 * Draws the water-intake graph tab by observing the activity-scoped WaterHomeViewModel's state.
 * Once a DefaultState arrives, it renders either a daily chart of history by date or a weekly
 * chart of last month's history. The segmented control chooses between the two by comparing its
 * selected text with the weekly string, and each switch is reported to analytics. Becoming visible
 * in the pager re-renders the current mode and logs a screen view.
 */
package com.calnovex.patient.water

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.lifecycle.Observer

import analytics.AnalyticsTracker

import calendar.WeekDates

import com.calnovex.core.base.BaseFragment
import com.calnovex.core.view.SegmentedControlView
import ui.binding.views.FragmentWaterGraphBinding

import extensions.viewBinding

import app.water.DefaultState
import app.water.LoadingState
import water.R
import app.water.ViewState
import app.water.DallaNexChart
import app.water.WaterHomeViewModel
import app.water.WaterMonthChart

import java.util.Locale
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel

class WaterGraphFragment : BaseFragment(R.layout.fragment_water_graph), Observer<ViewState> {

    // Looked up from the dependency container on first use
    private val viewModel: WaterHomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the host activity, so the instance is shared with the activity instead of
        // being owned by this fragment.
        getActivityViewModel<WaterHomeViewModel>()
    }
    private val analytics: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AnalyticsTracker>()
    }
    private val formatter: WeekDates by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<WeekDates>()
    }
    /**
     * Valid only while the fragment's view exists, which is why setUserVisibleHint checks view
     * before rendering.
     */
    private val binding by viewBinding(FragmentWaterGraphBinding::bind)

    @SuppressLint("SetTextI18n")
    private fun renderDaily() {
        // The same true flag goes to barChart.setEntries below; renderWeekly passes false to both.
        binding.dayWeekChart.setData(true)
        binding.dayWeekChart.invalidate()

        binding.firstLabel.text = "(${getString(R.string.daily_period)})"
        val history = viewModel.getHistoryByDate()
        binding.barChart.setEntries(
            DallaNexChart().buildEntries(history),
            true,
        )
        binding.barChart.invalidate()
        // Built once on first value access; first() and last() throw if weekDayLabels returns an
        // empty list.
        val labels = lazy(LazyThreadSafetyMode.NONE) { formatter.weekDayLabels() }
        // Fills the s_s format with the first and last week-day labels, giving the span of the
        // daily chart.
        binding.secondLabel.text = String.format(
            getString(R.string.s_s), labels.value.first(), labels.value.last()
        )
    }

    @SuppressLint("SetTextI18n")
    private fun renderWeekly() {
        binding.dayWeekChart.setData(false)
        binding.dayWeekChart.invalidate()

        binding.firstLabel.text = "(${getString(R.string.weekly_period)})"
        val lastMonthHistory = viewModel.getHistoryByMonth()
        binding.barChart.setEntries(
            WaterMonthChart().buildMonthEntries(lastMonthHistory),
            false,
        )
        binding.barChart.invalidate()
        binding.secondLabel.text = formatter.monthLabel()
    }

    /**
     * LoadingState leaves the views as they are, while DefaultState always renders daily, whatever
     * the control shows, and registers the listener again.
     */
    override fun onChanged(viewState: ViewState) {
        when (viewState) {
            is LoadingState -> Unit
            is DefaultState -> {
                renderDaily()
                binding.segmentedControl.setOnCheckChangedListener(object :
                    SegmentedControlView.OnCheckChangedListener {
                    override fun onCheckChanged(index: Int) {
                        // The match is on displayed text, so the weekly string must equal the
                        // segment label exactly; any other selection falls back to daily.
                        if (binding.segmentedControl.selection.contentEquals(getString(R.string.weekly))) renderWeekly()
                        else renderDaily()
                        // The value is the selected label lowercased in the device locale, so it
                        // differs by language.
                        analytics.trackEvent("water_graph_daily_weekly",
                            binding.segmentedControl.selection.lowercase(Locale.getDefault()))
                    }
                })
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, this)
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (visible) {
            // Visibility can change before the view exists; rendering is then skipped, but the
            // screen event is still tracked.
            if (view != null) {
                if (binding.segmentedControl.selection.contentEquals(getString(R.string.weekly))) renderWeekly()
                else renderDaily()
            }
            analytics.trackScreen("water/home/graph")
        }
    }
}
