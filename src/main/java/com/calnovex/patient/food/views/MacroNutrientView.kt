/*
 * Shows a macronutrient breakdown as a ring-shaped pie chart beside a total and a legend. The
 * constructor inflates the layout into this horizontal layout and sets the chart's look once;
 * setData then fills the total, rebuilds the legend rows and replaces the chart data. Each setData
 * call clears the previous rows and data, so it can be called repeatedly.
 */
package com.calnovex.patient.food.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import food.R

class MacroNutrientView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val inflater by lazy {
        LayoutInflater.from(context)
    }
    private var pieChart: PieChart

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Attaching to this view makes the inflated children its own, so findViewById here and in
        // setData finds them.
        inflater.inflate(R.layout.macro_nutrient_view, this, true)
        pieChart = findViewById(R.id.pieChart)

        pieChart.setExtraOffsets(0f, 0f, 0f, 0f)
        // MPAndroidChart takes the hole radius as a percent of the chart radius, leaving only a
        // thin ring.
        pieChart.setHoleRadius(92f)
        pieChart.setUsePercentValues(true)
        pieChart.setHoleColor(ContextCompat.getColor(context, R.color.white))
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = false
    }

    private fun createLegendRow(data: PieChartData): View {
        // Inflated without attaching, so setData can add it to the macro_details container rather
        // than to this view.
        val view = inflater.inflate(R.layout.layout_summary_item, this, false)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Weight 1 makes the rows share the container's spare space equally.
        layoutParams.weight = 1f
        view.layoutParams =  layoutParams
        view.findViewById<TextView>(R.id.name).text = data.componentName
        view.findViewById<TextView>(R.id.name).setTextColor(data.color)
        view.findViewById<TextView>(R.id.value).text = context.getString(R.string.grams, data.valueForText)
        return view
    }

    fun setData(chartData: List<PieChartData>) {
        // The total comes only from the first item's combinedSum; first() throws on an empty list.
        val totalCarbs = chartData.first().combinedSum

        findViewById<TextView>(R.id.total_carb).text = totalCarbs.toString()
        findViewById<TextView>(R.id.weight).text = context.getString(R.string.grams_tag)

        val dataView = findViewById<LinearLayout>(R.id.macro_details)
        // Clearing first keeps repeated setData calls from stacking legend rows.
        dataView.removeAllViews()

        // Items with blank names get no legend row but still get a chart slice below.
        chartData.forEach { data ->
            if (!data.componentName.isNullOrBlank()) {
                dataView.addView(createLegendRow(data))
            }
        }

        val entries = chartData.map { data -> PieEntry(data.valueForGraph.toFloat(), data.labelOnChart.orEmpty()) }

        val dataSet = PieDataSet(entries, null)
        dataSet.setDrawValues(false)
        // Colors match entries by index, since both lists map chartData in the same order.
        dataSet.colors = chartData.map(PieChartData::color)
        dataSet.sliceSpace = 2f

        pieChart.offsetLeftAndRight(0)
        pieChart.offsetTopAndBottom(0)

        val data = PieData(dataSet)
        data.setValueTextSize(12f)

        pieChart.setDrawEntryLabels(false)
        pieChart.description.isEnabled = false
        pieChart.legend.isEnabled = false
        pieChart.data = data
        pieChart.invalidate()
    }

    /**
     * valueForText feeds the legend's gram text and valueForGraph the slice size; combinedSum is
     * read only from the first item.
     */
    data class PieChartData(
        val valueForText: Int,
        val color: Int,
        val labelOnChart: String?,
        val componentName: String?,
        val combinedSum: Int,
        val valueForGraph: Int,
    )
}
