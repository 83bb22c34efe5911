/*
 * Builds one chart point per week label with the lowest and highest blood sugar reading in
 * value1Initial and value1Final. Weeks are matched by weekCount, and the point is passed to
 * addNumberItem only if a positive reading was found.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.VitalHistoryByWeek
import com.calnovex.patient.models.vitals.BloodSugarVital

internal class BloodSugarByGroup: ChartDataBuilder<List<VitalHistoryByWeek>>() {
  fun buildSeries(chartData: List<VitalHistoryByWeek>): List<GraphData> {
    val finalChartData = mutableListOf<GraphData>()
    val dayLabels = numberLabels
    for (day in dayLabels) {
      val data = GraphData()
      for (vitalData in chartData) {
        if (day == vitalData.weekCount) {
          for (content in vitalData.vitalResponse) {
            if (content is BloodSugarVital) {
              // The first reading sets both ends; a null first reading stores 0.0, so the next
              // reading starts over.
              if (data.value1Initial == 0.0) {
                data.value1Initial = content.value?.toDouble() ?: 0.0
                data.value1Final = content.value?.toDouble() ?: 0.0
              } else {
                // A null reading becomes Double.MAX_VALUE in this test, so it never replaces the
                // minimum, and 0.0 in the next test, so it never raises the maximum.
                if (data.value1Initial > (content.value?.toDouble() ?: Double.MAX_VALUE)) data.value1Initial = content.value?.toDouble() ?: 0.0
                else if (content.value?.toDouble() ?: 0.0 > data.value1Final) data.value1Final = content.value?.toDouble() ?: 0.0
              }
            }
          }
        }
      }

      // Weeks with no positive reading are left out of the chart.
      if (data.value1Initial > 0.0) addNumberItem(data, day, finalChartData)
    }

    return finalChartData
  }
}
