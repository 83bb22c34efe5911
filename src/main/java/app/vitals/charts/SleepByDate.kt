/*
 * Builds one chart point per day label whose value1Initial is the total sleep of that day in
 * hours. For each SleepVital in the entries matching the label, it takes endTime minus startTime
 * and sums the results.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.SleepVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate

internal class SleepByDate: ChartDataBuilder<List<VitalHistoryByDate>>() {
  fun buildSeries(chartData: List<VitalHistoryByDate>): List<GraphData> {
    val finalChartData = mutableListOf<GraphData>()
    val dayLabels = dayLabels
    for (day in dayLabels) {
      // Sleep spread across several entries for the same day is added together.
      val daysData = chartData.filter { it.date == day }
      val vitals = mutableListOf<ContentModel>()
      for (data in daysData) {
        vitals.addAll(data.vitalResponse)
      }

      val sleepVitals = vitals.filterIsInstance<SleepVital>()

      // Days without sleep readings get no point.
      if (sleepVitals.isNotEmpty()) {
        // For example, 7 h and 1.5 h add up to 30,600,000 ms, which gives 8.5.
        val graphData = GraphData()
        // milliseconds to hours
        graphData.value1Initial = sleepVitals.sumOf { it.endTime - it.startTime } / 3600000.0

        // show a minimal value instead of zero
        if (graphData.value1Initial == 0.0) graphData.value1Initial = 0.2

        addDayItem(graphData, day, finalChartData)
      }
    }
    return finalChartData
  }
}
