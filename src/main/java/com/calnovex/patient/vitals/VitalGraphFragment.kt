/*
 * Shows the patient's vital-sign charts in either a daily or a weekly mode, switched by a two-way
 * toggle. The activity-shared VitalHomeViewModel supplies the history: historyByDate for daily
 * mode and groupedHistory for weekly mode. It also provides summarizeValues for the header
 * figures. For each vital, a dedicated builder turns that history into a series and hands it to
 * the chart. The chart's visibility is then copied onto its header and neighbouring indicator or
 * divider, the header gets its labels and summary values, and the chart redraws. A new vitals
 * state and a toggle change both rebind every section from scratch, and screen views and toggle
 * changes are reported to the analytics tracker.
 */
package com.calnovex.patient.vitals

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RadioButton
import androidx.lifecycle.Observer
import analytics.AnalyticsTracker
import calendar.WeekDates
import app.vitals.charts.BloodPressureByDate
import app.vitals.charts.BloodPressureByGroup
import app.vitals.charts.BloodSugarByDate
import app.vitals.charts.BloodSugarByGroup
import app.vitals.charts.BodyTempByDateSeries
import app.vitals.charts.BodyTempByTypeSeries
import app.vitals.charts.HeartRateByDate
import app.vitals.charts.HeartRateByGroup
import app.vitals.charts.MoodByDate
import app.vitals.charts.MoodByGroup
import app.vitals.charts.SleepByDate
import app.vitals.charts.SleepByGroup
import app.vitals.charts.StressByDateSeries
import app.vitals.charts.StressByTypeSeries
import app.vitals.charts.WeightByDateSeries
import app.vitals.charts.WeightByTypeSeries
import com.calnovex.core.base.BaseFragment
import com.calnovex.patient.models.vitals.BodyWeightVital
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.vitals.VitalType
import app.binding.GraphDashboardBinding as FragmentVitalGraphBinding
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import extensions.createViewBindingDelegate
import extensions.setVisibleIf
import app.res.AttrIds
import app.res.LatestVitalsState
import app.res.LayoutIds
import app.res.StringIds2
import app.res.ViewIds
import app.res.VitalHomeState
import app.res.VitalHomeViewModel
import java.util.Locale

/**
 * Acts as its own observer of the view model's vitals state, so onChanged is the entry point for
 * data updates, while the toggle listener is the entry point for mode changes.
 */
class VitalGraphFragment : BaseFragment(LayoutIds.fragment_vital_graph), Observer<LatestVitalsState> {

    /**
     * Scoped to the host activity through Koin, so other fragments of the same activity that
     * request it get this same instance and its history.
     */
    private val viewModel: VitalHomeViewModel by sharedViewModel()

    private val analytics: AnalyticsTracker by inject()
    /**
     * Loaded on the first toggle change rather than at creation, and that one Animation object is
     * restarted on every later change; it reads context, so the fragment must be attached at that
     * first use.
     */
    private val fadeAnimation by lazy {
        AnimationUtils.loadAnimation(context, AttrIds.fade)
    }

    private val binding by createViewBindingDelegate(this, FragmentVitalGraphBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, so
        // onChanged only touches bound views.
        viewModel.vitalsState.observe(this.viewLifecycleOwner, this)
        // Daily mode is drawn at once as the default, without waiting for a state update.
        bindDailyData()
        binding.dailyWeeklyToggle.setOnCheckChangedListener { index -> onDailyWeeklyToggled(index) }
    }

    /**
     * Only a hint of true records a screen view, so hiding the page logs nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            analytics.trackScreen("vital/home/graph")
        }
    }

    override fun onChanged(value: LatestVitalsState) {
        // A VitalHomeState without a payload is skipped and the charts keep their current data;
        // any other LatestVitalsState, or a VitalHomeState with a payload, triggers a full rebind.
        if (value is VitalHomeState && value.payload == null) return

        // The mode is decided by text: if the selected label equals the text of the onRb radio
        // button, daily data is bound; any other selection falls to the weekly branch.
        if (binding.dailyWeeklyToggle.selection.contentEquals(binding.dailyWeeklyToggle.findViewById<RadioButton>(ViewIds.onRb).text)) {
            bindDailyData()
        } else {
            bindWeeklyData()
        }
    }

    /**
     * Rebuilds every daily chart from viewModel.historyByDate in a fixed order: blood pressure,
     * blood sugar, heart rate, temperature, weight, stress, mood and sleep. The day/week selector
     * is switched before the null check, so with a null historyByDate the selector changes while
     * the vital charts keep their previous entries.
     */
    private fun bindDailyData() {
        // True puts the day/week selector in daily mode; bindWeeklyData passes false.
        binding.dayWeekChart.setData(true)
        binding.dayWeekChart.invalidate()

        // Lazy without synchronization fits a value read only on this thread; both reads below
        // share one computed label list.
        val dates = lazy(NONE) { WeekDates().weekDayLabels() }

        // The period text joins the first and last day labels; for example, labels running from
        // "A" to "G" give "A - G". An empty label list would make first() throw.
        val weekPeriod = dates.value.first() + " - " + dates.value.last()

        // Every section below passes true as the daily flag to setEntries or setEntriesWithBounds,
        // and ends with invalidate so the chart redraws with its new entries.
        viewModel.historyByDate?.let { history ->
            BloodPressureByDate().buildSeries(history).let { series ->
                binding.bloodPressureChart.setEntries(series, true)
                // Copied after setEntries so the header takes the chart's visibility as it stands
                // once the new series is in place.
                binding.bloodPressureHeader.visibility = binding.bloodPressureChart.visibility
                // The label array has four slots; the blank second slot stays uncaptioned, while
                // sys and dia caption the last two.
                viewModel.summarizeValues(VitalType.BloodPressure, series, weekPeriod).let { values ->
                    binding.bloodPressureHeader.setLabelsAndValues(
                        arrayOf(
                            getString(StringIds2.blood_pressure),
                            "",
                            getString(StringIds2.sys),
                            getString(StringIds2.dia)
                        ),
                        values
                    )
                }

                binding.bloodPressureChart.invalidate()
            }

            BloodSugarByDate().buildSeries(history).let { series ->
                binding.candleChartOne.setEntries(series, true)
                binding.candleHeaderOne.visibility = binding.candleChartOne.visibility
                // Each indicator view takes the visibility of the chart set just before it, here
                // the blood sugar chart, so the two appear and disappear together.
                binding.bloodPressureIndicator.root.visibility = binding.candleChartOne.visibility
                viewModel.summarizeValues(VitalType.BloodSugar, series, weekPeriod).let { values ->
                    binding.candleHeaderOne.setLabelsAndValues(
                        arrayOf(getString(StringIds2.blood_sugar), "", getString(StringIds2.min), getString(StringIds2.max)),
                        values
                    )
                }

                binding.candleChartOne.invalidate()
            }

            HeartRateByDate().buildSeries(history).let { series ->
                binding.candleChartTwo.setEntries(series, true)
                binding.candleHeaderTwo.visibility = binding.candleChartTwo.visibility
                binding.candleIndicatorOne.root.visibility = binding.candleChartTwo.visibility
                viewModel.summarizeValues(VitalType.Pulse, series, weekPeriod).let { values ->
                    binding.candleHeaderTwo.setLabelsAndValues(
                        arrayOf(getString(StringIds2.heart_rate), "", getString(StringIds2.min), getString(StringIds2.max)),
                        values
                    )
                }

                binding.candleChartTwo.invalidate()
            }

            BodyTempByDateSeries().buildBodyTempSeries(history).let { series ->
                binding.candleChartThree.setEntries(series, true)
                binding.candleHeaderThree.visibility = binding.candleChartThree.visibility
                binding.candleIndicatorTwo.root.visibility =
                    binding.candleChartThree.visibility
                viewModel.summarizeValues(VitalType.Temperature, series, weekPeriod).let { values ->
                    binding.candleHeaderThree.setLabelsAndValues(
                        arrayOf(
                            getString(StringIds2.temperature),
                            "",
                            getString(StringIds2.min),
                            getString(StringIds2.max)
                        ),
                        values
                    )
                }

                binding.candleChartThree.invalidate()
            }

            // The chart plots the average weight series, but the header summary is computed only
            // from BodyWeightVital readings, so its figures can differ from what the chart shows.
            WeightByDateSeries().buildAverageWeightSeries(history).let { series ->
                val seriesBodyWeight = WeightByDateSeries()
                    .buildWeightSeriesOfType(history, BodyWeightVital::class.java)
                binding.weightChart.setEntries(series, true)
                binding.weightHeader.visibility = binding.weightChart.visibility
                binding.candleIndicatorThree.root.visibility =
                    binding.weightChart.visibility
                // Unlike the other headers, weight captions all four slots, with min, avg and max
                // after the title.
                viewModel.summarizeValues(VitalType.Weight, seriesBodyWeight, weekPeriod)
                    .let { values ->
                        binding.weightHeader.setLabelsAndValues(
                            arrayOf(
                                getString(StringIds2.weight),
                                getString(StringIds2.min),
                                getString(StringIds2.avg),
                                getString(StringIds2.max)
                            ), values
                        )
                    }

                binding.weightChart.invalidate()
            }

            StressByDateSeries().buildStressSeries(history).let { series ->
                binding.stressChart.setEntriesWithBounds(series, true, 5f)
                binding.barHeaderThree.visibility = binding.stressChart.visibility
                binding.weightIndicator.root.visibility =
                    binding.stressChart.visibility
                // Only the title and avg slots are captioned; the two middle slots stay blank.
                viewModel.summarizeValues(VitalType.Stress, series, weekPeriod).let { values ->
                    binding.barHeaderThree.setLabelsAndValues(arrayOf(getString(StringIds2.stress), "", "", getString(StringIds2.avg)), values)
                }

                binding.stressChart.invalidate()
            }

            MoodByDate().buildSeries(history).let { series ->
                binding.moodChart.setEntriesWithBounds(series, true, 5f)
                // setVisibleIf gets true only for View.VISIBLE, so an INVISIBLE chart and a GONE
                // chart both hide the label and its divider.
                binding.moodLabel.setVisibleIf(binding.moodChart.visibility == View.VISIBLE)
                binding.stressDivider.root.setVisibleIf(binding.moodChart.visibility == View.VISIBLE)
                viewModel.summarizeValues(VitalType.Mood, series, weekPeriod).let { values ->
                    binding.moodLabel.setLabelsAndValues(arrayOf(getString(StringIds2.mood), "", "", getString(StringIds2.avg)), values)
                }

                binding.moodChart.invalidate()
            }

            SleepByDate().buildSeries(history).let { series ->
                // The chart's upper bound is the highest average, 25 when there is no entry
                val max = series.maxByOrNull { it.avg }
                binding.sleepChart.setEntriesWithBounds(series, true, max?.avg?.toFloat() ?: 25f)
                binding.sleepLabel.setVisibleIf(binding.sleepChart.visibility == View.VISIBLE)
                binding.moodDivider.root.setVisibleIf(binding.sleepChart.visibility == View.VISIBLE)
                // apply changes the returned values in place before let passes them on. Position
                // 3, under the avg caption, holds the raw average, which must convert with
                // toFloat. It is replaced by hours-and-minutes text from
                // SleepVital.formatHoursMinutes, which needs at least four values and an attached
                // context.
                viewModel.summarizeValues(VitalType.Sleep, series, weekPeriod)
                    .apply {
                        this[3] =
                            SleepVital.formatHoursMinutes(this[3].toFloat(), requireContext())
                    }.let { values ->
                        binding.sleepLabel.setLabelsAndValues(arrayOf(getString(StringIds2.sleep), "", "", getString(StringIds2.avg)), values)
                    }

                binding.sleepChart.invalidate()
            }
        }
    }

    /**
     * Weekly counterpart of bindDailyData, with the same chart order, views, labels and bounds. It
     * builds from viewModel.groupedHistory with the group and type series builders, flags
     * setEntries false, and takes the period text from formatWeekRange. A null groupedHistory
     * leaves the vital charts untouched after the selector switches to weekly.
     */
    private fun bindWeeklyData() {
        binding.dayWeekChart.setData(false)
        binding.dayWeekChart.invalidate()

        // One WeekDates instance serves every section, and formatWeekRange is called again for
        // each header rather than stored.
        val week = WeekDates()

        viewModel.groupedHistory?.let { history ->
            BloodPressureByGroup().buildSeries(history).let { series ->
                binding.bloodPressureChart.setEntries(series, false)
                binding.bloodPressureHeader.visibility = binding.bloodPressureChart.visibility
                viewModel.summarizeValues(VitalType.BloodPressure, series, week.formatWeekRange()).let { values ->
                    binding.bloodPressureHeader.setLabelsAndValues(
                        arrayOf(
                            getString(StringIds2.blood_pressure),
                            "",
                            getString(StringIds2.sys),
                            getString(StringIds2.dia)
                        ),
                        values
                    )
                }

                binding.bloodPressureChart.invalidate()
            }

            BloodSugarByGroup().buildSeries(history).let { series ->
                binding.candleChartOne.setEntries(series, false)
                binding.candleHeaderOne.visibility = binding.candleChartOne.visibility
                binding.bloodPressureIndicator.root.visibility = binding.candleChartOne.visibility
                viewModel.summarizeValues(VitalType.BloodSugar, series, week.formatWeekRange()).let { values ->
                    binding.candleHeaderOne.setLabelsAndValues(
                        arrayOf(getString(StringIds2.blood_sugar), "", getString(StringIds2.min), getString(StringIds2.max)),
                        values
                    )
                }

                binding.candleChartOne.invalidate()
            }

            HeartRateByGroup().buildSeries(history).let { series ->
                binding.candleChartTwo.setEntries(series, false)
                binding.candleHeaderTwo.visibility = binding.candleChartTwo.visibility
                binding.candleIndicatorOne.root.visibility = binding.candleChartTwo.visibility
                viewModel.summarizeValues(VitalType.Pulse, series, week.formatWeekRange()).let { values ->
                    binding.candleHeaderTwo.setLabelsAndValues(
                        arrayOf(getString(StringIds2.heart_rate), "", getString(StringIds2.min), getString(StringIds2.max)),
                        values
                    )
                }

                binding.candleChartTwo.invalidate()
            }

            BodyTempByTypeSeries().buildBodyTempSeriesByType(history).let { series ->
                binding.candleChartThree.setEntries(series, false)
                binding.candleHeaderThree.visibility = binding.candleChartThree.visibility
                binding.candleIndicatorTwo.root.visibility =
                    binding.candleChartThree.visibility
                viewModel.summarizeValues(VitalType.Temperature, series, week.formatWeekRange()).let { values ->
                    binding.candleHeaderThree.setLabelsAndValues(
                        arrayOf(
                            getString(StringIds2.temperature),
                            "",
                            getString(StringIds2.min),
                            getString(StringIds2.max)
                        ),
                        values
                    )
                }

                binding.candleChartThree.invalidate()
            }

            // As in daily mode, the chart plots averages across weight types while the header
            // summarizes only BodyWeightVital readings.
            WeightByTypeSeries().buildAverageWeightSeriesByType(history).let { series ->
                val seriesBodyWeight = WeightByTypeSeries()
                    .buildWeightSeriesOfVitalType(history, BodyWeightVital::class.java)
                binding.weightChart.setEntries(series, false)
                binding.weightHeader.visibility = binding.weightChart.visibility
                binding.candleIndicatorThree.root.visibility =
                    binding.weightChart.visibility
                viewModel.summarizeValues(VitalType.Weight, seriesBodyWeight, week.formatWeekRange())
                    .let { values ->
                        binding.weightHeader.setLabelsAndValues(
                            arrayOf(
                                getString(StringIds2.weight),
                                getString(StringIds2.min),
                                getString(StringIds2.avg),
                                getString(StringIds2.max)
                            ), values
                        )
                    }

                binding.weightChart.invalidate()
            }

            StressByTypeSeries().buildStressSeriesByType(history).let { series ->
                binding.stressChart.setEntriesWithBounds(series, false, 5f)
                binding.barHeaderThree.visibility = binding.stressChart.visibility
                binding.weightIndicator.root.visibility =
                    binding.stressChart.visibility
                viewModel.summarizeValues(VitalType.Stress, series, week.formatWeekRange()).let { values ->
                    binding.barHeaderThree.setLabelsAndValues(arrayOf(getString(StringIds2.stress), "", "", getString(StringIds2.avg)), values)
                }

                binding.stressChart.invalidate()
            }

            MoodByGroup().buildSeries(history).let { series ->
                binding.moodChart.setEntriesWithBounds(series, false, 5f)
                binding.moodLabel.setVisibleIf(binding.moodChart.visibility == View.VISIBLE)
                binding.stressDivider.root.setVisibleIf(binding.moodChart.visibility == View.VISIBLE)
                viewModel.summarizeValues(VitalType.Mood, series, week.formatWeekRange()).let { values ->
                    binding.moodLabel.setLabelsAndValues(arrayOf(getString(StringIds2.mood), "", "", getString(StringIds2.avg)), values)
                }

                binding.moodChart.invalidate()
            }

            SleepByGroup().buildSeries(history).let { series ->
                // The chart's upper bound is the highest average, 25 when there is no entry
                val max = series.maxByOrNull { it.avg }
                binding.sleepChart.setEntriesWithBounds(series, false, max?.avg?.toFloat() ?: 25f)
                binding.sleepLabel.setVisibleIf(binding.sleepChart.visibility == View.VISIBLE)
                binding.moodDivider.root.setVisibleIf(binding.sleepChart.visibility == View.VISIBLE)
                // Same in-place rewrite of position 3 as in daily mode, so the weekly sleep
                // average also shows as hours and minutes.
                viewModel.summarizeValues(VitalType.Sleep, series, week.formatWeekRange())
                    .apply {
                        this[3] =
                            SleepVital.formatHoursMinutes(this[3].toFloat(), requireContext())
                    }.let { values ->
                        binding.sleepLabel.setLabelsAndValues(arrayOf(getString(StringIds2.sleep), "", "", getString(StringIds2.avg)), values)
                    }

                binding.sleepChart.invalidate()
            }
        }
    }

    /**
     * The mode comes from comparing the selection text with the localized weekly string; any other
     * selection binds daily data.
     */
    private fun onDailyWeeklyToggled(index: Int) {
        when {
            binding.dailyWeeklyToggle.selection.contentEquals(getString(StringIds2.weekly)) -> bindWeeklyData()
            else -> bindDailyData()
        }

        // The fade runs on the whole chart container after rebinding, so the new data appears with
        // the animation.
        binding.chartLayout.startAnimation(fadeAnimation)
        // The event value is the selected label lowercased with the device locale. It therefore
        // follows the app language; for example, a selection of "Weekly" under an English locale
        // sends "weekly".
        analytics.track(
            "vital_graph_daily_weekly",
            binding
                .dailyWeeklyToggle
                .selection
                .lowercase(Locale.getDefault())
        )
    }
}
