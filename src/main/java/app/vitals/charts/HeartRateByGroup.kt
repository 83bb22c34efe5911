/*
 * Builds one chart point per week label with the lowest and highest heart rate of that week in
 * value1Initial and value1Final. Entries are matched by weekCount, and empty weeks are skipped.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.VitalHistoryByWeek
import com.calnovex.patient.models.vitals.HeartRateVital

internal class HeartRateByGroup: ChartDataBuilder<List<VitalHistoryByWeek>>() {
  fun buildSeries(chartData: List<VitalHistoryByWeek>): List<GraphData> {
    val finalChartData = mutableListOf<GraphData>()
    val dayLabels = numberLabels
    for (day in dayLabels) {
      val data = GraphData()
      for (vitalData in chartData) {
        if (day == vitalData.weekCount) {
          for (content in vitalData.vitalResponse) {
            if (content is HeartRateVital) {
              // 0.0 marks no reading yet, so the first HeartRateVital sets both ends.
              if (data.value1Initial == 0.0) {
                data.value1Initial = content.value.toDouble()
                data.value1Final = content.value.toDouble()
              } else {
                // Each reading moves at most one end: 60, 58, 70 gives 58..70.
                if (content.value < data.value1Initial) data.value1Initial = content.value.toDouble()
                else if (content.value > data.value1Final) data.value1Final = content.value.toDouble()
              }
            }
          }
        }
      }

      // A week with no heart rate reading keeps 0.0 and gets no point.
      if (data.value1Initial > 0.0) addNumberItem(data, day, finalChartData)
    }

    return finalChartData
  }
}
