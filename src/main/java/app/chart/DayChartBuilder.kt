/*
 * Builds chart points for the week's formatted day labels, taking each day's value from the
 * history entry whose date text equals the label; addDayItem then drops empty days and sets x.
 */
package app.chart

import app.bowel2.BowelHistoryByDate
import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData

class DayChartBuilder : ChartDataBuilder<List<BowelHistoryByDate>>() {

    fun buildDayItems(chartData: List<BowelHistoryByDate>): List<GraphData> {
        val listItems = mutableListOf<GraphData>()
        dayLabels.forEach { day ->
            val item = GraphData()
            chartData.forEach {
                // When several entries share a date, the last one's history size wins; days with
                // no match keep a value of 0.
                if(day.contentEquals(it.date)){
                    item.value1Initial = it.history.size.toDouble()
                }
            }
            addDayItem(item,day,listItems)
        }
        return listItems
    }
}
