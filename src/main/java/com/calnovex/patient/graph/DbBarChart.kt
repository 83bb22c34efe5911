/*
 * A bar chart view that draws one bar for each positive initial reading in a GraphData item; final
 * values do not affect the bars. Both public methods set the x-axis bounds through
 * ChartAxisHelper, hide the view for an empty list, and then call renderBars. renderBars sizes the
 * left axis, builds the bar set and installs a value formatter. The yMax it receives sets both the
 * axis top and the number format of the bar labels.
 */
package com.calnovex.patient.graph

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import fonts.FontLoader
import app.chart.data.ChartFonts
import app.chart.data.GraphData
import app.chart2.ChartAxisHelper
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Bar chart whose Y axis is anchored to the data maximum unless an explicit bound is given.
 *
 * Data values are rendered above each bar using a one-decimal format, or a zero-decimal format
 * when [setEntriesWithBounds] supplies an explicit yMax.
 *
 */
class DbBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarChart(context, attrs, defStyleAttr) {
    init { ChartAxisHelper.styleChart(this) }
    private fun renderBars(chartData : List<GraphData>, yMax : Float, yMin: Float) {
        // Prefer the explicit yMax supplied via setEntriesWithBounds;
        // fall back to the chartData max (or 4 without data) otherwise.
        val maxFromData = chartData.maxOfOrNull { maxOf(it.value1Initial, it.value2Initial) }?.toFloat() ?: 4f
        // A yMax of zero or below counts as no bound. For example, data peaking at 7.3 with yMax 0
        // gives an axis from yMin to 8.3, while yMax 10 gives yMin to 11 whatever the data.
        val effectiveYMax = if (yMax > 0f) yMax else maxFromData
        axisLeft.axisMinimum = yMin
        axisLeft.axisMaximum = effectiveYMax + 1f
        axisLeft.setDrawGridLines(true)
        axisLeft.setEnabled(true)
        axisRight.setDrawGridLines(false)
        axisRight.setDrawAxisLine(false)

        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f

        val yVals = java.util.ArrayList<BarEntry>()
        chartData.forEach {
            // Only initial values above zero become bars. Both readings of an item share its x, so
            // they are drawn at the same position.
            if (it.value1Initial > 0.0) {
                val finalVal = if (it.value1Final == 0.0) it.value1Initial else it.value1Final
                yVals.add(
                    BarEntry(it.x, it.value1Initial.toFloat())
                )
            }

            if (it.value2Initial > 0.0) {
                val finalVal2 = if (it.value2Final == 0.0) it.value2Initial else it.value2Final
                yVals.add(
                    BarEntry(it.x, it.value2Initial.toFloat())
                )
            }

        }

        val set = BarDataSet(yVals, "")
        set.formLineWidth = 0.1f

        val data = BarData(set)
        // This turns off value drawing for the whole data object, but the later
        // set.setDrawValues(true) call turns it back on for this one set.
        data.setDrawValues(false)
        // Bar width is in x-axis units, so each bar spans a fifth of the distance between whole x
        // values.
        data.barWidth = 0.2f
        this.data = data

        legend.isEnabled = false
        description.isEnabled = false

        set.color = Color.rgb(45,62,79)
        set.valueTextColor = Color.BLACK
        set.valueTextSize = 10f;
        set.setDrawValues(true);
        data.setValueFormatter(IValueFormatter { value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler? ->
            // Whole numbers when an explicit bound was given, one decimal otherwise.
            val explicitRange = yMax > 0f
            val df2: DecimalFormat
            // With a bound, 7.8 prints as 7 (rounded down). Without one, 7.25 prints as 7.3 (half
            // up). A value of 7.0 prints as 7 either way.
            df2 = if (explicitRange) {
                DecimalFormat("0")
                    .apply { roundingMode = RoundingMode.DOWN }
            } else {
                DecimalFormat("0.#")
                    .apply { roundingMode = RoundingMode.HALF_UP }
            }
            df2.format(value)
        })
        set.valueTypeface = FontLoader.getFont(getContext(), ChartFonts.chartFont)
        setExtraOffsets(10f, 10f, 10f, 10f); //add padding
        // At most seven x units and effectiveYMax + 1 y units are visible at once.
        setVisibleXRangeMaximum(7.0f)
        setVisibleYRangeMaximum(effectiveYMax + 1f, YAxis.AxisDependency.LEFT)
        invalidate()


    }

    fun setEntries(chartData : List<GraphData>, useWeekRangeOnlyRange: Boolean) {
        this.xAxis.axisMinimum = if(useWeekRangeOnlyRange) ChartAxisHelper.getWeekRange(this).first.toFloat() else ChartAxisHelper.getWeekIndexRange(this).first.toFloat()
        this.xAxis.axisMaximum = if(useWeekRangeOnlyRange) ChartAxisHelper.getWeekRange(this).second.toFloat() else ChartAxisHelper.getWeekIndexRange(this).second.toFloat()
        if(chartData.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }
        renderBars(chartData, 0f, 0f)
    }

    /**
     * yMax has no default and takes effect only above zero. At zero or below, the chart falls back
     * to the data maximum and one-decimal labels, as setEntries does.
     */
    fun setEntriesWithBounds(chartData : List<GraphData>, useWeekRangeOnlyRange: Boolean = true, yMax: Float, yMin: Float = 0f) {


        this.xAxis.axisMinimum = if(useWeekRangeOnlyRange) ChartAxisHelper.getWeekRange(this).first.toFloat() else ChartAxisHelper.getWeekIndexRange(this).first.toFloat()
        this.xAxis.axisMaximum = if(useWeekRangeOnlyRange) ChartAxisHelper.getWeekRange(this).second.toFloat() else ChartAxisHelper.getWeekIndexRange(this).second.toFloat()
        if(chartData.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }
        renderBars(chartData, yMax, yMin)
    }
}
