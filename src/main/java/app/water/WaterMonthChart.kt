/*
 * Builds month chart items, one for each number label. Each item holds the average intake per
 * distinct day, taken from the history of the record whose date parses to that number.
 */
package app.water

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import calendar.WeekDates
import water.DallaNexByWeek as WaterEntry2

class WaterMonthChart : ChartDataBuilder<List<WaterEntry2>>() {

    /**
     * Created on first use and reused for every startOfDay call.
     */
    private val model: WeekDates by lazy { WeekDates() }

    fun buildMonthEntries(chartData: List<WaterEntry2>): List<GraphData> {
        val items = mutableListOf<GraphData>()

        numberLabels.forEach { day ->
            val item = GraphData()
            if (!chartData.isNullOrEmpty()) {
                // entries of the matching label, grouped per day
                val map = chartData.firstOrNull { it.date.toIntOrNull() == day }
                    ?.history
                    ?.groupBy {
                        model.startOfDay(it.time)
                    }
                val entryCount = map
                    ?.entries
                    ?.flatMap {
                        it.value
                    }
                    ?.fold(0) { total, water ->
                        total + water.value
                    }
                if (!map.isNullOrEmpty()) {
                    // average intake per day
                    item.value1Initial = (entryCount ?: 0) / map.size.toDouble()
                    // Unlike DallaNexChart, a label with no record or with a zero or negative
                    // average gets no item.
                    if (item.value1Initial > 0)
                        addNumberItem(item, day, items)
                }
            }

        }
        return items
    }

}
