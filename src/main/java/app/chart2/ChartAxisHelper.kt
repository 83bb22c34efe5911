package app.chart2

import androidx.core.content.ContextCompat
import calendar.WeekDates
import app.chart.data.ChartColors
import app.chart.data.GraphData
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.utils.Utils
import kotlin.math.max
import kotlin.math.min

fun <T: BarLineScatterCandleBubbleData<out IDataSet<out Entry>>> BarLineChartBase<T>.getWeekRange(): Pair<Float, Float> {
    val weekLabels = WeekDates().weekLabels(7)

    // Each label is expected to start with a day number followed by a space; toFloat throws if it
    // does not.
    val min = weekLabels.first().split(" ").first().toFloat()
    val max = weekLabels.last().split(" ").first().toFloat()

    // Half a unit of padding on each side keeps the first and last bars fully visible. If the week
    // wraps past month end (e.g. labels 29 to 4), max is not above min, so the range is built as
    // min plus six days instead.
    return Pair(min - 0.5f, if (min < max) { max + 0.5f } else{ min + 7 - 1 + 0.5f })
}

fun <T: BarLineScatterCandleBubbleData<out IDataSet<out Entry>>> BarLineChartBase<T>.getWeekIndexRange(): Pair<Float, Float> {
    val stringIndices = WeekDates().weekIndices()
    var min = stringIndices.first()
    val max = stringIndices.last()

    // When the last index is not above the first, the range is min plus six, so the axis always
    // spans seven slots.
    return Pair(min - 0.5f, if (min < max) { max + 0.5f } else{ min + 7 - 1 + 0.5f })
}

fun <T: BarLineScatterCandleBubbleData<out IDataSet<out Entry>>> BarLineChartBase<T>.fitYAxisToData(listItems: List<GraphData>) {

    // Obtener el valor máximo de cada item
    val maxItem = listItems.maxByOrNull { item ->
        max(item.value1Final, max(item.value1Initial, max (item.value2Final, item.value2Initial)))
    }

    // On an empty list maxItem is null and every term falls back to 0.0, so maxValue becomes 0.
    val maxValue = max(maxItem?.value1Final?:0.0, max(maxItem?.value1Initial?:0.0, max(maxItem?.value2Final?:0.0, maxItem?.value2Initial?:0.0))).toFloat()

    // Comparar los items por su valor mínimo distinto de cero
    val minItem = listItems.minWithOrNull { item1, item2 ->

        val min1 = minNonZero(item1.value1Final, minNonZero(item1.value1Initial, minNonZero(item1.value2Final, item1.value2Initial))) ?: Double.MAX_VALUE
        // An item whose four values are all zero compares as Double.MAX_VALUE, so it only wins when
        // every item is all zero.
        val min2 = minNonZero(item2.value1Final, minNonZero(item2.value1Initial, minNonZero(item2.value2Final, item2.value2Initial))) ?: Double.MAX_VALUE

        min1.compareTo(min2)
    }

    // Obtener el valor mínimo de los pares inicial y final diferentes de cero
    val minPair = minItem?.let { item ->

        minOf(
            item.value1Initial,
            if (item.value1Final != 0.0)
                minOf(
                    item.value1Final,
                    if (item.value2Final != 0.0)
                        if (item.value2Initial != 0.0) minOf(item.value2Final, item.value2Initial) else item.value2Final
                    else
                        item.value1Final
                )
            else
                item.value1Initial
        )
    }?.toFloat()

    // Obtener el valor mínimo y máximo del eje y
    val minY = minPair ?: (maxValue- 60f)

    // Margen del 15% del rango de Y, limitado entre 5 y 40
    val padding = min( 40f, max(5f, (maxValue - minY) * 0.15f) )

    // Ajustar el rango del eje y
    this.axisLeft.axisMinimum = minY- padding
    // Example: values 80 to 140 give a range of 60, a padding of 9, and an axis from 71 to 149.
    this.axisLeft.axisMaximum = maxValue + padding

    this.setVisibleXRangeMaximum(7f)

    // The visible range is capped at the axis maximum itself, which is at least the full padded
    // span whenever the minimum is not negative.
    this.setVisibleYRangeMaximum(this.axisLeft.axisMaximum, YAxis.AxisDependency.LEFT)

} // end fitYAxisToData

// Devuelve el menor de los dos valores ignorando los ceros; null si ambos son cero
fun minNonZero(d1: Double?, d2: Double?): Double? {

        // Null is treated the same as zero, so a null argument is ignored rather than returned.
        return when {
            (d1 ?: 0.0) == 0.0 && (d2 ?: 0.0) != 0.0 -> d2
            (d2 ?: 0.0) == 0.0 && (d1 ?: 0.0) != 0.0 -> d1
            (d1 ?: 0.0) == 0.0 && (d2 ?: 0.0) == 0.0 -> null
            else -> min(d1 ?: 0.0, d2 ?: 0.0)
        }
}

fun <T: BarLineScatterCandleBubbleData<out IDataSet<out Entry>>> BarLineChartBase<T>.styleChart(){
    setBackgroundColor(ContextCompat.getColor(context, ChartColors.chartBackground))
    setDrawGridBackground(false)
    setVisibleXRangeMaximum(7f)
    isDragEnabled = false

    //styleXAxis
    xAxis.apply {
        position = XAxis.XAxisPosition.BOTTOM
        setDrawAxisLine(false)
        // These bounds fit x values 1 to 7 with half a unit of margin, matching the seven-slot
        // limit above.
        axisMaximum = 7.5f
        axisMinimum = .5f
        textSize = 14f
        xAxis.granularity =  1f
        xAxis.setDrawLabels(false)

        gridColor = ContextCompat.getColor(context, ChartColors.gridColor)
        gridLineWidth = Utils.convertDpToPixel(.5f)
    }

    //styleYAxis
    axisLeft.apply {
        setDrawAxisLine(false)
        isEnabled = true
        setDrawLabels(false)
        setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        gridColor = ContextCompat.getColor(context, ChartColors.gridColor)
        setDrawGridLines(false)
    }

    axisRight.apply {
        isEnabled = false
        setDrawLabels(false)
        // These calls change the left axis and the right axis directly rather than the receiver of
        // the block.
        axisLeft.setDrawAxisLine(false)
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        axisRight.gridColor = ContextCompat.getColor(context, ChartColors.gridColor)
    }

    // Disable scaling
    setScaleEnabled(false)
}
