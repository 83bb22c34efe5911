/*
 * Builds one chart point per week label whose value1Initial is the average sleep per recorded day
 * of that week. It reads the SleepVitals of the first entry with that weekCount, groups them by
 * the start of day of their startTime, sums all durations and divides by the number of distinct
 * days.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.VitalHistoryByWeek
import calendar.WeekDates
import com.calnovex.patient.models.vitals.SleepVital

internal class SleepByGroup : ChartDataBuilder<List<VitalHistoryByWeek>>() {
  /**
   * Created on first use and reused for every later call.
   */
  private val helper by lazy { WeekDates() }
  fun buildSeries(chartData: List<VitalHistoryByWeek>): List<GraphData> {
    val finalChartData = mutableListOf<GraphData>()
    val dayLabels = numberLabels
    for (day in dayLabels) {
      val data = GraphData()

      if (chartData.isNotEmpty()) {
        // Only the first entry with a matching weekCount is read.
        val daysData = chartData.find { day == it.weekCount }

        // The map keys count the distinct days with sleep, and those days become the divisor.
        val sleepData = daysData?.vitalResponse?.filterIsInstance<SleepVital>()?.groupBy { helper.startOfDay(it.startTime) }

        var totalMidnightSeconds: Int? = null

        if(sleepData != null) {
          val listMount = mutableListOf<SleepVital>()
          for (data in sleepData) {
            listMount.addAll(data.value)
          }

          // Each duration is converted to Int before it is added to the sum.
          totalMidnightSeconds = listMount.sumOf { (it.endTime - it.startTime).toInt() }
        }

        // An empty map would make the divisor zero. For example, 8 h on one day and 6 h on another
        // give 50,400,000 / 2 / 3,600,000 = 7.0.
        if (sleepData != null && sleepData.isNotEmpty()) {
          // average hours per recorded day
          data.value1Initial = (totalMidnightSeconds?.toDouble() ?: 0.0) / sleepData.size / 3600000.0
          // Weeks whose average is not positive are left out.
          if (data.value1Initial > 0.0) {
            addNumberItem(data, day, finalChartData)
          }
        }
      }
    }
    return finalChartData
  }
}
