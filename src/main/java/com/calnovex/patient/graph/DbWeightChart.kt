/*
 * Draws weight readings as candlestick entries on a chart styled once at construction. setEntries
 * first sets the x-axis to a week window taken from ChartAxisHelper and hides the whole view when
 * there is no data. Otherwise it fits the y-axis, converts readings to candles, styles the data
 * set, and installs a custom renderer before redrawing.
 */
package com.calnovex.patient.graph

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import app.chart.bubble.CandleChartRenderer
import app.chart.data.ChartFonts
import app.chart.data.GraphData
import app.chart2.ChartAxisHelper
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import fonts.FontLoader

/**
 * Weight chart: one mark per reading, spanning its lowest to highest value, on the same week axis
 * as the other vital graphs.
 */
class DbWeightChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CandleStickChart(context, attrs, defStyleAttr) {
    init { ChartAxisHelper.styleChart(this) }

    fun setEntries(listItems: List<GraphData>, useWeekRange: Boolean) {
        // useWeekRange chooses between two ranges from the helper. Both are applied before the
        // empty check, so the axis is set even when the chart ends up hidden.
        val range = if (useWeekRange) ChartAxisHelper.getWeekRange(this) else ChartAxisHelper.getWeekIndexRange(this)
        xAxis.axisMinimum = range.first
        xAxis.axisMaximum = range.second
        visibility = if (listItems.isEmpty()) View.GONE else View.VISIBLE
        if (listItems.isEmpty()) return

        ChartAxisHelper.fitYAxisToData(this, listItems)
        // Readings whose initial value is not positive are dropped. Each candle spans from the
        // initial value to a high, and the high falls back to the initial value when the final
        // value is 0. For example, initial 70.0 and final 72.5 give a bar from 70 to 72.5, while
        // final 0.0 gives a flat bar at 70.
        val entries = listItems.filter { it.value1Initial > 0.0 }.map {
            val high = if (it.value1Final == 0.0) it.value1Initial else it.value1Final
            CandleEntry(it.x, high.toFloat(), it.value1Initial.toFloat(), it.value1Initial.toFloat(), high.toFloat(), true)
        }
        val set = CandleDataSet(entries, "").apply {
            shadowWidth = 2f
            increasingColor = Color.argb(200, 39, 48, 58)
            // With equal colours, falling candles look the same as rising ones; for example,
            // initial 72 and final 70 gives a close below the open.
            decreasingColor = increasingColor
            setDrawValues(false)
            valueTypeface = FontLoader.getFont(context, ChartFonts.chartFont)
        }
        data = CandleData(set)
        legend.isEnabled = false
        description.isEnabled = false
        // The renderer is replaced on each call, after the data has been set.
        renderer = CandleChartRenderer(this, animator, viewPortHandler)
        setExtraOffsets(10f, 10f, 10f, 10f)
        invalidate()
    }
}
