/*
 * Draws a vertical list of rows, one per GraphData item, each with a stool colour name, a coloured
 * bar scaled against the largest value, and a count text. The usable width is measured once when
 * the view is built. setData then removes every row and rebuilds them, largest value first, so
 * each call fully replaces what was shown.
 */
package com.calnovex.patient.bowel.graph

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.chart.data.ChartFonts
import chart.ChartPlurals
import app.chart.data.GraphData
import com.calnovex.patient.models.bowel.StoolColor
import com.github.mikephil.charting.utils.Utils
import java.util.Comparator
import kotlin.math.roundToInt
import app.res.ids.ViewUtils

class DbBowelHorizontalChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * Share of chartWidth, in percent, that the label column gets; for a width of 1000 px the
     * label is 200 px wide.
     */
    private val labelPercent = 20
    private val maxBarPercent = 50


    /**
     * Set once in init from the screen size rather than the laid-out view width, so later size
     * changes do not alter the rows.
     */
    private val chartWidth: Int

    init {
        orientation = VERTICAL
        chartWidth = ViewUtils.getScreenSize(this).first - (paddingEnd - paddingStart)
    }

    fun setData(listItems: MutableList<GraphData>) {
        removeAllViews()
        ViewUtils.setVisible(this, listItems.isNotEmpty())
        // maxByOrNull gives null for an empty list, so the method returns here with no rows and
        // with the view hidden by the line above.
        val maxValue = listItems.maxByOrNull { it.value1Initial }?.value1Initial ?: return


        if (listItems.size > 1) {
            // Sorted largest value first; items with equal values keep their incoming order
            // because sortWith is stable.
            listItems.sortWith(DescendingValueComparator())
        }

        for (data in listItems) {
            val rootItem = LinearLayout(context)
            rootItem.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    val convertDpToPixel = Utils.convertDpToPixel(5f)
                    setMargins(0, 0, 0, convertDpToPixel.roundToInt())
                }
            rootItem.orientation = HORIZONTAL
            rootItem.gravity = Gravity.CENTER_VERTICAL

            val barHeight = Utils.convertDpToPixel(24f).toInt()

            val labelWidth = labelPercent * chartWidth / 100
            val labelView = TextView(context)
            // Two minimum lines keep every row the same height, whether or not a colour name
            // wraps.
            labelView.minLines = 2
            labelView.layoutParams = LinearLayout.LayoutParams(labelWidth, LayoutParams.WRAP_CONTENT)
            // The label comes from the StoolColor whose colorInt equals the item's color; when
            // nothing matches, the label is left blank.
            val stoolColor = StoolColor.values().find { it.colorInt == data.color }
            labelView.text = stoolColor?.colorName ?: ""
            labelView.typeface = ResourcesCompat.getFont(context, ChartFonts.labelFont)
            labelView.gravity = Gravity.CENTER_VERTICAL
            rootItem.addView(labelView)

            val barView = View(context)
            // Any fractional part is dropped here, so the bar width and the count text both use
            // the whole number.
            val value = data.value1Initial.toInt()
            // Bar length is relative to the largest value, which fills maxBarPercent of the width
            val barWidth = maxBarPercent * chartWidth / 100 * value / maxValue
            barView.layoutParams = LinearLayout.LayoutParams(barWidth.toInt(), barHeight)
            barView.setBackgroundColor(ContextCompat.getColor(context, data.color))
            rootItem.addView(barView)

            val valueTextView = TextView(context)
            val params =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    marginStart = Utils.convertDpToPixel(5f).roundToInt()
                }
            valueTextView.layoutParams = params
            // The plural text for value is chosen by quantity and then used as a format pattern
            // with value filled in.
            val tvContent =
                String.format(
                    context?.resources?.getQuantityText(ChartPlurals.valueCount, value).toString(),
                    value
                )
            valueTextView.text = tvContent
            valueTextView.typeface = ResourcesCompat.getFont(context, ChartFonts.valueFont)

            rootItem.addView(valueTextView)

            addView(rootItem)
        }

    }

    /**
     * Sorts high to low on value1Initial by passing the second item first to compareValues.
     */
    private class DescendingValueComparator : Comparator<GraphData> {
        override fun compare(data1: GraphData, data2: GraphData) =
            compareValues(data2.value1Initial, data1.value1Initial)
    }
}
