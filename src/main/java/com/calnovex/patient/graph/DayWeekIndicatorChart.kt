/*
 * Draws a row of equal bubbles at one fixed height to mark positions in a week. In one mode there
 * is one bubble per day with one-letter labels on the top axis; in the other there is one bubble
 * per week index and no labels. setData rebuilds the entries, axis bounds, renderer and data set
 * on every call, on top of the shared styling applied in the constructor.
 */
package com.calnovex.patient.graph

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import fonts.FontLoader
import app.chart.bubble.ContextBubbleRenderer
import app.chart.data.ChartColors
import app.chart.data.ChartFonts
import app.chart2.ChartAxisHelper
import calendar.WeekDates
import com.github.mikephil.charting.charts.BubbleChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.BubbleDataSet
import com.github.mikephil.charting.data.BubbleEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter

/**
 * Bubble chart used as a timeline indicator.
 * Two modes driven by [setData]:
 *   - Week mode: shows day initials along the top axis.
 *   - Index mode: shows points at the week indices, without axis labels.
 */
class DayWeekIndicatorChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BubbleChart(context, attrs, defStyleAttr) {
    init { ChartAxisHelper.styleChart(this) }
    fun setData(showWeekDays:Boolean){
        val yVals = ArrayList<BubbleEntry>()
        this.legend.isEnabled = false
        description.isEnabled = false
        if(showWeekDays){
            val s_data = WeekDates().getWeekDays() //region week days
            this.xAxis.axisMinimum = ChartAxisHelper.getWeekRange(this).first.toFloat()
            this.xAxis.axisMaximum = ChartAxisHelper.getWeekRange(this).second.toFloat()
            this.xAxis.position = XAxis.XAxisPosition.TOP

            this.xAxis.setDrawLabels(true)
            val xAxisLabel = WeekDates().getWeekDayLabels()
            s_data.forEachIndexed { index, it ->
                val xValue = it.split(" ").last().toFloat()
                val xNew = if (yVals.isNotEmpty() && yVals.last().x > xValue)
                    yVals.last().x + 1 else xValue
                yVals.add(BubbleEntry(xNew, 6f, 0.5f, it.split(" ").last())) //set data points
            }

            // For each axis value, the formatter finds the entry with an equal x and returns the
            // first character of the label at the same index. Axis values with no matching entry
            // get an empty label.
            this.xAxis.valueFormatter = IAxisValueFormatter { xVal: Float, xAxis: AxisBase? ->
                var label = ""
                yVals.forEach{
                    if(it.x == xVal) label = xAxisLabel[yVals.indexOf(it)].substring(0, 1)
                }
                return@IAxisValueFormatter label
            }
            //endregion
            this.xAxis.typeface = FontLoader.getFont(getContext(), ChartFonts.chartFont);
            this.xAxis.textSize = 10f
            this.xAxis.mLabelHeight = 12
            this.xAxis.textColor = ContextCompat.getColor(context, ChartColors.axisText)
        } else {
            val indexData = WeekDates().getWeekIndices() //week indices
            this.xAxis.axisMinimum = ChartAxisHelper.getWeekIndexRange(this).first.toFloat()
            this.xAxis.axisMaximum = ChartAxisHelper.getWeekIndexRange(this).second.toFloat()
            this.xAxis.setDrawLabels(false)

            indexData.forEach {
                val xValue = it
                val xNew = if (yVals.isNotEmpty() && yVals.last().x > xValue)
                    // This follows the week-mode rule, except that the previous x is truncated to
                    // an integer before one is added.
                    yVals.last().x.toInt() + 1f else it.toFloat()

                // The entry keeps the original index as its data, even when its x has been
                // shifted.
                yVals.add(BubbleEntry(xNew, 6f, 0.5f, xValue)) //set data points
            }
        }
        // Every bubble sits at y = 6 with size 0.5. The hidden left axis spans 0 to 6.5, and the
        // visible y-range is capped at 6.5 below, which keeps the bubbles in one band near the
        // top.
        this.axisLeft.mAxisMaximum = 6.5f
        this.axisLeft.setDrawLabels(true)
        this.axisLeft.mAxisMinimum = 0f
        this.axisLeft.isEnabled = false


       // A new ContextBubbleRenderer replaces the current renderer on every setData call.
       setRenderer(ContextBubbleRenderer(context,  this, animator, viewPortHandler))

        setVisibleYRangeMaximum(6.5f, YAxis.AxisDependency.LEFT)
        val set1 = BubbleDataSet(yVals, "")
        set1.setValueTextColors(listOf(Color.WHITE))
        set1.isHighlightEnabled = false

        set1.valueTypeface = FontLoader.getFont(getContext(), ChartFonts.chartFont);
        set1.color = ContextCompat.getColor(context, ChartColors.bubble)

        val data = BubbleData(set1)

        this.data = data
        this.invalidate()

    }
}
