/*
 * Builds one chart item per day label by adding up every history value of each record whose date
 * equals that label.
 */
package app.water

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import com.calnovex.patient.models.water.DallaNexByDate

class DallaNexChart : ChartDataBuilder<List<DallaNexByDate>>() {

    fun buildEntries(chartData: List<DallaNexByDate>): List<GraphData> {
        val items = mutableListOf<GraphData>()

        dayLabels.forEach { day ->
            val item = GraphData()
            var value1Initial = 0.0
            chartData.forEach {
                // Records sharing a date all add to one total, and a label with no record keeps
                // 0.0 but is still passed to addDayItem.
                if (day.contentEquals(it.date))
                    it.history.forEach { entry ->
                        value1Initial += entry.value
                    }
            }
            item.value1Initial = value1Initial
            addDayItem(item, day, items)
        }
        return items
    }

}
