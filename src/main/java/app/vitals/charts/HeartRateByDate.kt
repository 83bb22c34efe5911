/*
 * Builds one chart point per day label with the lowest and highest heart rate of that day in
 * value1Initial and value1Final. Only HeartRateVital content from entries whose date matches the
 * label is read, and heart rate values are never null here.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import com.calnovex.patient.models.vitals.HeartRateVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate

internal class HeartRateByDate: ChartDataBuilder<List<VitalHistoryByDate>>() {
  fun buildSeries(chartData: List<VitalHistoryByDate>): List<GraphData> {
    val finalChartData = mutableListOf<GraphData>()
    val dayLabels = dayLabels
    for (day in dayLabels) {
      val data = GraphData()
      for (vitalData in chartData) {
        if (day contentEquals vitalData.date) {
          for (content in vitalData.vitalResponse) {
            if (content is HeartRateVital) {
              // The first reading, found because the minimum is still 0.0, sets both ends.
              if (data.value1Initial == 0.0) {
                data.value1Initial = content.value.toDouble()
                data.value1Final = content.value.toDouble()
              } else {
                // For example, 72, 65, 88 gives 65 then 88, so the range is 65..88.
                if (content.value < data.value1Initial) data.value1Initial = content.value.toDouble()
                else if (content.value > data.value1Final) data.value1Final = content.value.toDouble()
              }
            }
          }
        }
      }
      // Every label gets a point, so a day with no readings keeps 0.0 for both values.
      addDayItem(data, day, finalChartData)
    }

    return finalChartData
  }
}
