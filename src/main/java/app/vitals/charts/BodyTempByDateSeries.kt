/*
 * Builds one chart point per day label, holding the lowest and highest body temperature recorded
 * that day. For each label it scans every history entry whose date matches and widens a min/max
 * range over its BodyTemperatureVital readings. It then passes the item to addDayItem, whether or
 * not any reading was found.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import com.calnovex.patient.models.vitals.BodyTemperatureVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate

class BodyTempByDateSeries: ChartDataBuilder<List<VitalHistoryByDate>>() {
    fun buildBodyTempSeries(vitalHistoryByDateList: List<VitalHistoryByDate>): List<GraphData> {
        val graphData = mutableListOf<GraphData>()
        dayLabels.forEach { day->
            val item = GraphData()
            vitalHistoryByDateList.forEach { vital->
                if (day.contentEquals(vital.date)) {
                    for (model in vital.vitalResponse) {
                        if (model is BodyTemperatureVital) {
                            // A value of 0.0 in value1Initial means no reading yet, so the first
                            // match sets both ends. Readings 98.6, 97.9 and then 99.1 end as 97.9
                            // and 99.1.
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
            addDayItem(item, day, graphData)
        }
        return graphData
    }
}
