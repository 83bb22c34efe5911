/*
 * A candlestick chart view that draws up to two readings per GraphData item, each as a candle
 * built from its initial and final values, with dashed reference lines at 80 and 120 on the left
 * axis. Callers go through setEntries. It sets the x-axis bounds from ChartAxisHelper and hides
 * the view for an empty list. Otherwise it hands the list to renderCandles, which builds the data
 * set, styling and custom renderer, then redraws.
 */
package com.calnovex.patient.graph

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import fonts.FontLoader
import app.chart.bubble.CandleChartRenderer
import app.chart.data.ChartFonts
import app.chart.data.GraphData
import app.chart2.ChartAxisHelper
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry

class BloodPressureChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CandleStickChart(context, attrs, defStyleAttr) {
    /**
     * Shared styling is applied once at construction, before any data arrives.
     */
    init { ChartAxisHelper.styleChart(this) }
    /**
     * Builds a 1-unit-wide dashed line (10 on, 10 off, no phase) in a light blue-grey; both
     * callers pass an empty label.
     */
    private fun createLimitLine(limitVal: Float, label : String): LimitLine {
        val ll = LimitLine(limitVal, label)
        ll.lineWidth = 1f
        ll.enableDashedLine(10F, 10F, 0F)
        ll.lineColor = Color.rgb(174,200,226)
        return ll
    }

    private fun renderCandles(chartData : List<GraphData>) {
        ChartAxisHelper.fitYAxisToData(this, chartData)
        getAxisLeft().addLimitLine(createLimitLine(80f, ""))
        getAxisLeft().addLimitLine(createLimitLine(120f, ""))

        val yVals1 = ArrayList<CandleEntry>()
        chartData.forEachIndexed { index, it ->

        if(it.value1Initial > 0.0) {
            // A final value of exactly 0.0 makes the candle collapse onto the initial value:
            // initial 130 with final 0 gives high, low, open and close all 130. Items whose
            // initial value is zero or below add no candle.
            val finalVal = if (it.value1Final == 0.0) it.value1Initial else it.value1Final
            // Arguments are x, high shadow, low shadow, open, close and entry data. The initial
            // value fills the high and the close, the final value fills the low and the open, and
            // the Boolean tag is true for the first reading and false for the second.
            yVals1.add(CandleEntry(it.x, it.value1Initial.toFloat(),
                    finalVal.toFloat(), finalVal.toFloat(), it.value1Initial.toFloat(), true))
        }
            if(it.value2Initial > 0.0) {

                val finalVal2 = if(it.value2Final == 0.0) it.value2Initial else it.value2Final
                yVals1.add(CandleEntry(it.x, it.value2Initial.toFloat(),
                        finalVal2.toFloat(), finalVal2.toFloat(), it.value2Initial.toFloat(), false))
            }

        }

        val set1 = CandleDataSet(yVals1, "")

        set1.color = android.R.color.darker_gray
        set1.formLineWidth = 0.1f

        set1.setDrawHighlightIndicators(false);

        val colors = ArrayList<Int>()
        colors.add(android.R.color.transparent)

        val data = CandleData(set1)
        data.setDrawValues(false)

        this.data = data

        legend.isEnabled = false
        description.isEnabled = false

        set1.shadowWidth = 2f;
        set1.increasingColor = Color.argb(200, 39,48,58)
        set1.decreasingColor = Color.argb(200, 153, 153, 153)
        set1.increasingPaintStyle = Paint.Style.FILL
        set1.neutralColor = Color.BLUE
        set1.valueTextColor = Color.BLACK
        set1.valueTextSize = 10f;
        set1.setDrawValues(true);
        set1.valueTypeface = FontLoader.getFont(getContext(), ChartFonts.chartFont)

        // A new CandleChartRenderer replaces the current renderer on every render call.
        this.renderer = CandleChartRenderer(this, animator, viewPortHandler)

        setExtraOffsets(10f, 10f, 10f, 10f)
        invalidate()

    }

    /**
     * The x-axis bounds are set before the empty check, so they change even when the view is then
     * hidden; an empty list does not clear data drawn by an earlier call.
     */
    fun setEntries(listItems : List<GraphData>, useWeekRange: Boolean) {
        this.xAxis.axisMinimum = if(useWeekRange) ChartAxisHelper.getWeekRange(this).first.toFloat() else ChartAxisHelper.getWeekIndexRange(this).first.toFloat()
        this.xAxis.axisMaximum = if(useWeekRange) ChartAxisHelper.getWeekRange(this).second.toFloat() else ChartAxisHelper.getWeekIndexRange(this).second.toFloat()
        if(listItems.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        } else {
            this.visibility = View.VISIBLE
        }

        renderCandles(listItems)
    }


}
