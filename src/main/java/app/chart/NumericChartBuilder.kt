/*
 * Builds chart points for the week's day numbers by matching each number to a weekly history
 * entry's date parsed as an integer; addNumberItem then sets x and drops zero counts.
 */
package app.chart

import app.bowel2.BowelHistoryByWeek
import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData

class NumericChartBuilder : ChartDataBuilder<List<BowelHistoryByWeek>>() {

    fun buildNumericItems(chartData: List<BowelHistoryByWeek>): List<GraphData> {
        val listItems = mutableListOf<GraphData>()
        numberLabels.forEach { number ->
            val item = GraphData()
            chartData.forEach {
                // toInt throws NumberFormatException when a date is not plain digits, which ends
                // the whole build.
                if(number == it.date.toInt()){
                    item.value1Initial = it.history.size.toDouble()
                }
            }
            if(item.value1Initial > 0)addNumberItem(item,number,listItems)
        }
        return listItems
    }
}
