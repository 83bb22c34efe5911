/*
 * Builds one chart point per week label whose value1Initial is the average mood ordinal of every
 * MoodVital in the entries with that weekCount. The point is passed to addNumberItem only for
 * weeks with at least one reading.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryByWeek
import com.calnovex.patient.models.vitals.MoodVital

internal class MoodByGroup: ChartDataBuilder<List<VitalHistoryByWeek>>() {
  fun buildSeries(chartData: List<VitalHistoryByWeek>): List<GraphData> {
    val finalChartData = mutableListOf<GraphData>()
    val dayLabels = numberLabels
    for (day in dayLabels) {
      // All entries with the same weekCount are merged before averaging.
      val daysData = chartData.filter { it.weekCount == day }
      val vitals = mutableListOf<ContentModel>()
      for (data in daysData) {
        vitals.addAll(data.vitalResponse)
      }

      val moodVitals = vitals.filterIsInstance<MoodVital>()

      val size = moodVitals.size

      if (size > 0) {
        val graphData = GraphData()
        // A week whose moods all have ordinal 0 averages to 0.0 and is then raised to 0.2.
        graphData.value1Initial = moodVitals.sumOf { it.mood.ordinal.toDouble() } / size.toDouble()

        // show a minimal value instead of zero
        if (graphData.value1Initial == 0.0) graphData.value1Initial = 0.2

        addNumberItem(graphData, day, finalChartData)
      }
    }
    return finalChartData
  }
}
