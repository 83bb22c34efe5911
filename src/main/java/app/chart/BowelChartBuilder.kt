/*
 * Turns a map of stool colours to bowel entries into one chart point per colour: the value is that
 * colour's entry count, the colour comes from the key, and x is the 1-based position in the map's
 * iteration order.
 */
package app.chart

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import com.calnovex.patient.models.bowel.Bowel
import com.calnovex.patient.models.bowel.StoolColor

class BowelChartBuilder : ChartDataBuilder<Map<StoolColor, List<Bowel>>>() {

    private fun compareSizes(
        chartData: Map<StoolColor, List<Bowel>>,
        a: StoolColor,
        b: StoolColor
    ): Int {
        return chartData[a]?.size ?: 0.compareTo(chartData[b]?.size ?: 0)
    }

    fun buildSeries(chartData: Map<StoolColor, List<Bowel>>): List<GraphData> {
        val listItems = mutableListOf<GraphData>()
        // The sorted copy is not kept; points follow the map's own order.
        chartData.toSortedMap { a, b -> compareSizes(chartData, a, b) }
        // With three colours the points get x = 1, 2 and 3 in map order; an empty map gives an
        // empty list.
        for ((index, entry) in chartData.entries.withIndex()) {
            val item = GraphData(
                value1Initial = entry.value.size.toDouble(),
                x = index + 1,
                color = entry.key.getColorInt(),
            )
            listItems.add(item)
        }
        return listItems.toMutableList()
    }
}
