/*
 * A candlestick chart view that builds its candles like BloodPressureChart, from the initial and
 * final values of up to two readings per GraphData item. It differs in having no reference lines,
 * a lighter decreasing colour, and a drawable handed to the custom renderer. setEntries sets the
 * x-axis bounds, hides the view for an empty list and otherwise calls renderCandles, which fits
 * the y-axis, builds and styles the set, swaps the renderer and redraws.
 */
package com.calnovex.patient.graph

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import fonts.FontLoader
import app.chart.bubble.CandleChartRenderer
import app.chart.data.ChartFonts
import app.chart.data.DrawableIds
import app.chart.data.GraphData
import app.chart2.ChartAxisHelper
import com.github.mikephil.charting.charts.CandleStickChart
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry

class DbCandleChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CandleStickChart(context, attrs, defStyleAttr) {
    init { ChartAxisHelper.styleChart(this) }
    private fun renderCandles(chartData : List<GraphData>) {
        ChartAxisHelper.fitYAxisToData(this, chartData)
        val yVals1 = ArrayList<CandleEntry>()
        chartData.forEachIndexed { index, it ->

        if(it.value1Initial > 0.0) {
            // A final value of 0.0 makes the candle collapse onto the initial value. Items with an
            // initial value of zero or below add nothing, so a list made only of such items gives
            // an empty data set while the view stays visible.
            val finalVal = if (it.value1Final == 0.0) it.value1Initial else it.value1Final
            // The entry data is true for the first reading and false for the second; what
            // CandleChartRenderer does with it is decided there.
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

        val colors = ArrayList<Int>()
        colors.add(android.R.color.transparent)

        val data = CandleData(set1)
        data.setDrawValues(false)

        this.data = data

        legend.isEnabled = false
        description.isEnabled = false

        set1.shadowWidth = 2f;
        set1.increasingColor = Color.argb(200, 39,48,58)
        set1.decreasingColor = Color.argb(200, 204, 204, 204)
        set1.increasingPaintStyle = Paint.Style.FILL
        set1.neutralColor = Color.BLUE
        set1.valueTextColor = Color.BLACK
        set1.valueTextSize = 10f;
        set1.setDrawValues(true);

        //hide highlight indicators
        set1.setDrawHighlightIndicators(false);

        set1.valueTypeface = FontLoader.getFont(getContext(), ChartFonts.chartFont)

        // ContextCompat.getDrawable returns a nullable Drawable, and it goes to the renderer as it
        // is.
        val d = ContextCompat.getDrawable(context, DrawableIds.candle);
       this.renderer = CandleChartRenderer(this, animator, viewPortHandler, d)

        setExtraOffsets(10f, 10f, 10f, 10f)
        invalidate()


    }

    /**
     * The axis bounds are applied even for an empty list, before the view is hidden.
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
