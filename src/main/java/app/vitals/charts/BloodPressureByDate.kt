/*
 * Builds one chart point per day label from blood pressure readings: systolic low and high go in
 * value1Initial and value1Final, and diastolic low and high go in value2Initial and value2Final.
 * For each label it scans every history entry with the same date, then every BloodPressureVital in
 * that entry. Each finished point goes to addDayItem from ChartDataBuilder, which fills the shared
 * finalChartData list in label order.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import com.calnovex.patient.models.vitals.BloodPressureVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate

internal class BloodPressureByDate: ChartDataBuilder<List<VitalHistoryByDate>>() {
  fun buildSeries(chartData: List<VitalHistoryByDate>): List<GraphData> {
    val finalChartData = mutableListOf<GraphData>()
    val dayLabels = dayLabels
    for (day in dayLabels) {
      val data = GraphData()
      for (vital in chartData) {
        if (day contentEquals vital.date) {
          for (content in vital.vitalResponse) {
            if (content is BloodPressureVital) {
              // 0.0 stands for "no reading yet", so the first reading sets both ends; a null
              // reading stores 0.0, and the next reading is then treated as the first again.
              if (data.value2Initial == 0.0) {
                data.value2Initial = content.value?.diastolic?.toDouble() ?: 0.0
                data.value2Final = content.value?.diastolic?.toDouble() ?: 0.0
              } else {
                // Each reading moves only one end, which is enough because the first reading set
                // both: 80, 90, 70 gives 70..90.
                if (content.value?.diastolic?.toDouble() ?: 0.0 > data.value2Final) data.value2Final = content.value?.diastolic?.toDouble() ?: 0.0
                else if (content.value?.diastolic?.toDouble() ?: 0.0 < data.value2Initial) data.value2Initial = content.value?.diastolic?.toDouble() ?: 0.0
              }
              if (data.value1Initial == 0.0) {
                data.value1Final = content.value?.systolic?.toDouble()?: 0.0
                data.value1Initial = content.value?.systolic?.toDouble()?: 0.0
              } else {
                if (content.value?.systolic?.toDouble() ?: 0.0 > data.value1Final) data.value1Final = content.value?.systolic?.toDouble()?: 0.0
                else if (content.value?.systolic?.toDouble() ?: 0.0 < data.value1Initial) data.value1Initial = content.value?.systolic?.toDouble() ?: 0.0
              }
            }
          }
        }
      }

      // Both minimums must be positive, so a day with no readings or only null values gets no
      // point.
      if (data.value1Initial > 0.0 && data.value2Initial > 0.0) addDayItem(data, day, finalChartData)
    }

    return finalChartData
  }
}
