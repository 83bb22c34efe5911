/*
 * Builds one chart point per day label, carrying the mean stress value for that day. Readings from
 * every history entry with that date are pooled, and the StressVital ones are averaged into
 * value1Initial. A day without any stress reading adds no point.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.StressVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate

class StressByDateSeries: ChartDataBuilder<List<VitalHistoryByDate>>() {
    fun buildStressSeries(vitalHistoryByDateList: List<VitalHistoryByDate>): List<GraphData> {
        val graphData = mutableListOf<GraphData>()
        dayLabels.forEach { day->
            val vitalHistoryObjects = vitalHistoryByDateList.filter { it.date == day }
            val stressVitals = mutableListOf<ContentModel>()
            vitalHistoryObjects.forEach {
                stressVitals.addAll(it.vitalResponse)
            }
            val listOfVitals =
                stressVitals.filterIsInstance<StressVital>()
            if (listOfVitals.count() > 0) {
                val item = GraphData()
                var avg = 0.0
                listOfVitals.forEach { vitals->
                    avg += vitals.value
                }
                // Readings 2, 4 and 6 give 12 / 3 = 4.0; the count check above keeps this division
                // from dividing by zero.
                item.value1Initial = avg / listOfVitals.count()

                // An average of exactly 0.0 is stored as 0.2 instead.
                if (item.value1Initial == 0.0)
                    item.value1Initial = 0.2

                addDayItem(item, day, graphData)
            }
        }
        return graphData
    }
}
