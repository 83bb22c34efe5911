/*
 * Builds one chart point per day label, holding the lowest and highest blood sugar reading of that
 * day in value1Initial and value1Final. Only BloodSugarVital content from entries whose date
 * matches the label is read.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import com.calnovex.patient.models.vitals.BloodSugarVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate

internal class BloodSugarByDate: ChartDataBuilder<List<VitalHistoryByDate>>() {
  fun buildSeries(chartData: List<VitalHistoryByDate>): List<GraphData> {
    val finalChartData = mutableListOf<GraphData>()
    val dayLabels = dayLabels
    for (day in dayLabels) {
      val data = GraphData()
      for (vitalData in chartData) {
        if (day contentEquals vitalData.date) {
          for (content in vitalData.vitalResponse) {
            if (content is BloodSugarVital) {
              // 0.0 means no reading yet, so the first reading sets both ends.
              if (data.value1Initial == 0.0) {
                data.value1Final = content.value?.toDouble() ?: 0.0
                data.value1Initial = content.value?.toDouble() ?: 0.0
              } else {
                // A null value is skipped, so it never lowers the minimum below a positive
                // reading.
                if (content.value != null && data.value1Initial > content.value ?: 0) data.value1Initial = content.value?.toDouble() ?: 0.0
                else if (content.value?.toDouble() ?: 0.0 > data.value1Final) data.value1Final = content.value?.toDouble() ?: 0.0
              }
            }
          }
        }
      }
      // Every label gets a point even with no readings, in which case both values stay 0.0;
      // BloodSugarByGroup skips such weeks instead.
      addDayItem(data, day, finalChartData)
    }

    return finalChartData
  }
}
