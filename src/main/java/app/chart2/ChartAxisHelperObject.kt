/*
 * Gathers chart helper functions under one object so they can be called as
 * ChartAxisHelper.styleChart(chart) and the like. Each member passes its chart, plus the list for
 * fitYAxisToData, to the function of the same name called on that chart, and returns its result
 * unchanged. The type bound accepts any bar-line chart.
 */
package app.chart2

import app.chart.data.GraphData
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.IDataSet

/**
 * The chart helpers of ChartAxisHelper.kt under the object the graph views call them through.
 */
object ChartAxisHelper {
    fun <T : BarLineScatterCandleBubbleData<out IDataSet<out Entry>>> styleChart(chart: BarLineChartBase<T>) = chart.styleChart()
    fun <T : BarLineScatterCandleBubbleData<out IDataSet<out Entry>>> getWeekRange(chart: BarLineChartBase<T>) = chart.getWeekRange()
    fun <T : BarLineScatterCandleBubbleData<out IDataSet<out Entry>>> getWeekIndexRange(chart: BarLineChartBase<T>) = chart.getWeekIndexRange()
    fun <T : BarLineScatterCandleBubbleData<out IDataSet<out Entry>>> fitYAxisToData(chart: BarLineChartBase<T>, listItems: List<GraphData>) =
        chart.fitYAxisToData(listItems)
}
