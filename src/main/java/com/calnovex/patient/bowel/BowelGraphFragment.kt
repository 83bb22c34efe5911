package com.calnovex.patient.bowel

import android.annotation.SuppressLint
import android.os.Bundle
import app.bowel.BowelHomeViewModel
import app.bowel.LayoutIds
import app.bowel.ResponseReceivedState
import bowel.PluralIds
import bowel.StringIds
import calendar.WeekDates
import app.chart.DayChartBuilder
import app.chart.NumericChartBuilder
import com.calnovex.core.base.BaseFragment
import app.binding3.FragmentBowelGraphBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tracking.AnalyticsTracker
import extensions.viewBinding

/**
 * Graph tab of the bowel screen, switching between a per-day chart and a weekly numeric chart
 * depending on the segmented control selection.
 */
class BowelGraphFragment : BaseFragment(LayoutIds.fragment_bowel_graph) {

    private val viewModel: BowelHomeViewModel by activityViewModel()
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val dateUtils by inject<WeekDates>()
    private val binding by viewBinding(FragmentBowelGraphBinding::bind)

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The "weekly" selection binds bindDailyData and any other selection binds bindWeeklyData,
        // so the two names are swapped relative to what each shows.
        binding.segmentedControl.setOnCheckChangedListener { _ ->
            // resolve which screen is being viewed
            if (binding.segmentedControl.selection.contentEquals(getString(StringIds.weekly))) {
                // update data to show weekly data
                bindDailyData()
            } else {
                // update data to show daily data
                bindWeeklyData()
            }

            // track which of the views were tabbed
            analyticsTracker.trackEvent("bowel_graph_daily_weekly", binding.segmentedControl.selection.lowercase())
        }
        // Redraws the shown view when the movements arrive
        viewModel.getState().observe(viewLifecycleOwner) {
            if (it !is ResponseReceivedState) return@observe
            if (binding.segmentedControl.selection.contentEquals(getString(StringIds.weekly))) bindDailyData() else bindWeeklyData()
        }
    }

    /**
     * Rebinds on each visibility change to visible, so the chart reflects the view model data at
     * that moment rather than at creation.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (visible) {
            // resolve which screen is being viewed
            if (view != null) {
                if (binding.segmentedControl.selection.contentEquals(getString(StringIds.weekly))) {
                    // update data to show weekly data
                    bindDailyData()
                } else {
                    // update data to show daily data
                    bindWeeklyData()
                }
            }

            // track the screen that is being viewed
            analyticsTracker.trackScreen("bowel/home/graph")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindWeeklyData() {
        // update data view to reflect weekly data
        val dataView = binding.dayWeekChart
        dataView.setData(true)
        dataView.invalidate()

        // convert bowels to something workable
        val groups = viewModel.getDateGroups()

        // pass into chart and refresh
        val chart = binding.barChart
        chart.setEntries(DayChartBuilder().buildDayItems(groups), true)
        chart.invalidate()

        // change header label for date range
        val def = dateUtils.getWeekDateStrings(7, "MMM d, yyyy")
        // Keeps only the text before the comma, so "Mar 4, 2024" becomes "Mar 4" and the label
        // reads like "Mar 4 - Mar 10".
        val start = def.first().substringBefore(",")
        val end = def.last().substringBefore(",")
        val range = "$start - $end"
        binding.titleText.text = range

        var count = 0
        // Entries at exactly the first day's parsed time are excluded, since the filter uses a
        // strict greater-than.
        val startMillis = dateUtils.parseMillis(def.first(), "MMM d, yyyy")
        groups.forEach { day -> count += day.history.filter {
            it.time > startMillis
        }.size }

        // change header label for bowel movement count
        binding.subtitleText.text = String.format(
                resources.getQuantityText(PluralIds.bowel_movement_count, count).toString(), count)
    }

    @SuppressLint("SetTextI18n")
    private fun bindDailyData() {
        // update data view to reflect daily data
        val dataView = binding.dayWeekChart
        dataView.setData(false)
        dataView.invalidate()

        // convert bowels to something workable
        val groups = viewModel.getWeekGroups()

        // pass into chart and refresh
        val chart = binding.barChart
        chart.setEntries(NumericChartBuilder().buildNumericItems(groups), false)
        chart.invalidate()

        // change header label for date range
        binding.titleText.text = dateUtils.getWeekRangeLabel()

        var count = 0
        // Entries are counted from the second element of the week range onward, inclusive, unlike
        // the strict comparison in bindWeeklyData.
        val endMillis = dateUtils.getWeekRange().second.toLong()
        groups.forEach { day -> count += day.history.filter {
            it.time >= endMillis
        }.size }

        // change header label for bowel movement count
        binding.subtitleText.text = String.format(
                resources.getQuantityText(PluralIds.bowel_movement_count, count).toString(), count)
    }
}
