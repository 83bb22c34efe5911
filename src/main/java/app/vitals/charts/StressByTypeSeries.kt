/*
 * Builds one chart point per week number, carrying the mean stress value of that week. It pools
 * readings from every history entry whose weekCount matches the label. A week with no StressVital
 * adds nothing; the others go to addNumberItem.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryByWeek
import com.calnovex.patient.models.vitals.StressVital

class StressByTypeSeries: ChartDataBuilder<List<VitalHistoryByWeek>>() {
    fun buildStressSeriesByType(vitalHistoryByWeekList: List<VitalHistoryByWeek>): List<GraphData> {
        val graphData = mutableListOf<GraphData>()
        numberLabels.forEach { count->
            val vitalHistoryObjects = vitalHistoryByWeekList.filter { it.weekCount == count }
            val stressVitals = mutableListOf<ContentModel>()
            vitalHistoryObjects.forEach {
                stressVitals.addAll(it.vitalResponse)
            }
            val listOfVitals =
                stressVitals.filterIsInstance<StressVital>()
            // This check keeps the average below from dividing by zero; readings 1 and 2 give 1.5.
            if (listOfVitals.count() > 0) {
                val item = GraphData()
                var avg = 0.0
                listOfVitals.forEach { vitals->
                    avg += vitals.value
                }
                item.value1Initial = avg / listOfVitals.count()

                // A mean of exactly 0.0 becomes 0.2 before the point is added.
                if (item.value1Initial == 0.0)
                    item.value1Initial = 0.2

                addNumberItem(item, count, graphData)
            }
        }
        return graphData
    }
}
