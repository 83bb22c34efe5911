/*
 * Builds one chart point per day label whose value1Initial is the average mood of that day. The
 * average is taken over the ordinal of each MoodVital's mood, from every entry dated on that
 * label.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.MoodVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate

internal class MoodByDate: ChartDataBuilder<List<VitalHistoryByDate>>() {
  fun buildSeries(chartData: List<VitalHistoryByDate>): List<GraphData> {
    val finalChartData = mutableListOf<GraphData>()
    val dayLabels = dayLabels
    for (day in dayLabels) {
      // All entries for the day are merged, so moods split across several entries are averaged
      // together.
      val daysData = chartData.filter { it.date == day }
      val vitals = mutableListOf<ContentModel>()
      for (data in daysData) {
        vitals.addAll(data.vitalResponse)
      }

      val moodVitals = vitals.filterIsInstance<MoodVital>()

      val size = moodVitals.size

      // Days without a mood reading get no point, which also keeps the division below from
      // dividing by zero.
      if (size > 0) {
        val graphData = GraphData()
        // Ordinals 1, 2 and 4 average to 7 / 3 ≈ 2.33.
        graphData.value1Initial = moodVitals.sumOf { it.mood.ordinal.toDouble() } / size.toDouble()

        // show a minimal value instead of zero
        if (graphData.value1Initial == 0.0) graphData.value1Initial = 0.2

        addDayItem(graphData, day, finalChartData)
      }
    }
    return finalChartData
  }
}
