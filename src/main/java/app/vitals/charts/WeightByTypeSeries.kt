/*
 * Turns per-week weight history into chart points in two ways, each pooling readings from every
 * history entry whose weekCount matches a week label. buildWeightSeriesOfVitalType adds one point
 * per matching reading, in week-label order. buildAverageWeightSeriesByType gives each week its
 * lowest and highest BodyWeightVital plus a rounded mean, and hands the item to addNumberItem only
 * when the week had a reading.
 */
package app.vitals.charts

import app.chart.data.ChartDataBuilder
import app.chart.data.GraphData
import app.vitals.history.ContentModel
import app.vitals.history.VitalHistoryByWeek
import com.calnovex.patient.models.vitals.BodyWeightVital
import java.util.Locale

class WeightByTypeSeries: ChartDataBuilder<List<VitalHistoryByWeek>>() {
    /**
     * Matching is by exact runtime class, and each match is cast to BodyWeightVital. So type must
     * be BodyWeightVital or one of its subclasses, or the cast throws.
     */
    fun <T : ContentModel> buildWeightSeriesOfVitalType(vitalsDataList: List<VitalHistoryByWeek>, type: Class<T>): List<GraphData> {
        val graphData = mutableListOf<GraphData>()
        numberLabels.forEach { count ->

            val vitalHistoryObjects = vitalsDataList.filter { count == it.weekCount }
            val weightVitals = mutableListOf<ContentModel>()
            vitalHistoryObjects.forEach {
                weightVitals.addAll(it.vitalResponse)
            }
            // Each reading gets its own item, so a nonzero reading ends up as both value1Initial
            // and value1Final.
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

                // Points are appended without addNumberItem, so the week number is not attached to
                // them.
                graphData.add(item)
            }
        }
        return graphData
    }

    fun buildAverageWeightSeriesByType(vitalHistoryByWeekList: List<VitalHistoryByWeek>): List<GraphData> {
        val graphData = mutableListOf<GraphData>()

        numberLabels.forEach { count ->
            val item = GraphData()

            vitalHistoryByWeekList.forEach { cal->
                if (count == cal.weekCount) {
                    var totalValue = 0.0
                    // This count shadows the week label only inside this block. Once the block
                    // closes, count again means the week number passed to addNumberItem.
                    var count = 0
                    for (vital in cal.vitalResponse) {
                        if (vital is BodyWeightVital) {
                            count++
                            totalValue += vital.value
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
            // A week without a weight reading keeps value1Initial at 0.0 and adds no point.
            if (item.value1Initial > 0.0)
                addNumberItem(item, count, graphData)

        }

        return graphData
    }
}
