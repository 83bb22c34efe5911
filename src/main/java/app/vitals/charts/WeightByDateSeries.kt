/*
 * Turns per-day weight history into chart points in two ways, each pooling readings from every
 * history entry whose date matches a day label. buildWeightSeriesOfType emits one point per
 * matching reading, in day-label order. buildAverageWeightSeries gives each day label its lowest
 * and highest BodyWeightVital plus a mean rounded to one decimal, and passes the item through
 * addDayItem.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.ContentModel
import com.calnovex.patient.models.vitals.BodyWeightVital
import com.calnovex.patient.models.vitals.VitalHistoryByDate
import java.util.Locale

class WeightByDateSeries: ChartDataBuilder<List<VitalHistoryByDate>>() {
    /**
     * The type is compared by exact runtime class, so its subclasses are not matched. Each match
     * is then cast to BodyWeightVital, so type must be BodyWeightVital or a subclass of it, or the
     * cast throws.
     */
    fun <T : ContentModel> buildWeightSeriesOfType(vitalsDataList: List<VitalHistoryByDate>, type: Class<T>): List<GraphData> {
        val graphData = mutableListOf<GraphData>()
        dayLabels.forEach { day ->

            val vitalHistoryObjects = vitalsDataList.filter { day.contentEquals(it.date) }
            val weightVitals = mutableListOf<ContentModel>()
            vitalHistoryObjects.forEach {
                weightVitals.addAll(it.vitalResponse)
            }

            weightVitals.filter { it.javaClass == type }.forEach { vital ->
                val item = GraphData()
                (vital as BodyWeightVital).let {
                    if (item.value1Initial == 0.0){
                        item.value1Initial = it.value
                        item.value1Final = it.value
                    }
                    else {
                        if (item.value1Initial > it.value)
                            item.value1Initial = it.value
                        else if(it.value > item.value1Final)
                            item.value1Final = it.value
                    }

                }
                // Points are appended directly rather than through addDayItem, so the day label
                // does not go with them.
                graphData.add(item)
            }
        }
        return graphData
    }

    fun buildAverageWeightSeries(vitalHistoryByDateList: List<VitalHistoryByDate>): List<GraphData> {
        val graphData = mutableListOf<GraphData>()

        dayLabels.forEach { day ->
            val item = GraphData()

            vitalHistoryByDateList.forEach { cal->
                if (day.contentEquals(cal.date)) {
                    var totalValue = 0.0
                    var count = 0
                    for (vital in cal.vitalResponse) {
                        if (vital is BodyWeightVital) {
                            count++
                            totalValue += vital.value
                            // The bounds cover every BodyWeightVital of the day, with 0.0 in
                            // value1Initial marking that none has been seen yet.
                            if (item.value1Initial == 0.0) {
                                item.value1Initial = vital.value
                                item.value1Final = vital.value
                            }
                            else {
                                if (item.value1Initial > vital.value)
                                    item.value1Initial = vital.value
                                else if(vital.value > item.value1Final)
                                    item.value1Final = vital.value
                            }
                        }
                    }
                    // Average rounded to one decimal, -1 when there is no weight reading
                    item.avg = if (count > 0) String.format(Locale.US, "%.1f", totalValue / count).toDouble() else -1.0
                }
            }
            // Every day label is passed on, including days with no match; their item keeps its
            // default values.
            addDayItem(item, day, graphData)

        }

        return graphData
    }
}
