/*
 * Builds one chart point per week number, holding the lowest and highest body temperature recorded
 * that week. Each label in numberLabels is matched against weekCount, and BodyTemperatureVital
 * readings widen a min/max range. Only weeks that ended with a reading are passed to
 * addNumberItem.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.VitalHistoryByWeek
import com.calnovex.patient.models.vitals.BodyTemperatureVital

class BodyTempByTypeSeries: ChartDataBuilder<List<VitalHistoryByWeek>>() {
    fun buildBodyTempSeriesByType(vitalHistoryByWeekList: List<VitalHistoryByWeek>): List<GraphData> {
        val graphData = mutableListOf<GraphData>()
        numberLabels.forEach { count->
            val item = GraphData()
            vitalHistoryByWeekList.forEach { vital->
                if (count == vital.weekCount) {
                    for (model in vital.vitalResponse) {
                        if (model is BodyTemperatureVital) {
                            // The first reading sets both bounds, because 0.0 marks an empty item.
                            // After that, a lower value moves value1Initial and a higher one moves
                            // value1Final.
                            if (item.value1Initial == 0.0) {
                                item.value1Initial = model.value
                                item.value1Final = model.value
                            }
                            else {
                                if (item.value1Initial > model.value)
                                    item.value1Initial = model.value
                                else if(model.value > item.value1Final)
                                    item.value1Final = model.value
                            }
                        }

                    }
                }
            }
            // A week with no temperature reading keeps value1Initial at 0.0 and is left out of
            // graphData.
            if(item.value1Initial > 0.0)
                addNumberItem(item, count, graphData)
        }
        return graphData
    }
}
