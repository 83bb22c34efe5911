/*
 * Builds one chart point per numbered week label with the lowest and highest systolic (value1) and
 * diastolic (value2) readings. Each label is matched against weekCount, every BloodPressureVital
 * in the matching entries is scanned, and the finished point goes to addNumberItem in label order.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.VitalHistoryByWeek
import com.calnovex.patient.models.vitals.BloodPressureVital

internal class BloodPressureByGroup: ChartDataBuilder<List<VitalHistoryByWeek>>() {
  fun buildSeries(chartData: List<VitalHistoryByWeek>): List<GraphData> {
    val finalChartData = mutableListOf<GraphData>()
    val dayLabels = numberLabels
    for (day in dayLabels) {
      val data = GraphData()
      for (vital in chartData) {
        if (day == vital.weekCount) {
          for (content in vital.vitalResponse) {
            if (content is BloodPressureVital) {
              // 0.0 means no diastolic reading yet, so the first reading sets both the low and the
              // high; a null reading leaves 0.0 and lets the next reading start over.
              if (data.value2Initial == 0.0) {
                data.value2Initial = content.value?.diastolic?.toDouble() ?: 0.0
                data.value2Final = content.value?.diastolic?.toDouble() ?: 0.0
              } else {
                // The else-if moves at most one end per reading: diastolic 85, 75, 95 gives 75
                // then 95, so the range is 75..95.
                if (content.value?.diastolic?.toDouble() ?: 0.0 > data.value2Final) data.value2Final = content.value?.diastolic?.toDouble() ?: 0.0
                else if (content.value?.diastolic?.toDouble() ?: 0.0 < data.value2Initial) data.value2Initial = content.value?.diastolic?.toDouble() ?: 0.0
              }
              if (data.value1Initial == 0.0) {
                data.value1Final = content.value?.systolic?.toDouble() ?: 0.0
                data.value1Initial = content.value?.systolic?.toDouble() ?: 0.0
              } else {
                if (content.value?.systolic?.toDouble() ?: 0.0 > data.value1Final) data.value1Final = content.value?.systolic?.toDouble() ?: 0.0
                else if (content.value?.systolic?.toDouble() ?: 0.0 < data.value1Initial) data.value1Initial = content.value?.systolic?.toDouble() ?: 0.0
              }
            }
          }
        }
      }

      // A week gets a point only when both the systolic and diastolic minimums are above zero.
      if (data.value1Initial > 0.0 && data.value2Initial > 0.0) addNumberItem(data, day, finalChartData)
    }

    return finalChartData
  }
}
