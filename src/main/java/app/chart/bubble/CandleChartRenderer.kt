/*
 * Replaces the library's candle drawing with its own pass over each visible data set. Every
 * entry's open and close are mapped to pixels and painted as one body per entry, with no shadow
 * lines. The body array and the library paint are reused across entries.
 */
package app.chart.bubble

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.CandleDataProvider
import com.github.mikephil.charting.renderer.CandleStickChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws each candle as a rounded body from open to close, filled with [candleDrawable] when one is
 * given, else with the data set's increasing or decreasing colour (chosen by the entry's Boolean
 * data).
 */
class CandleChartRenderer @JvmOverloads constructor(
    chart: CandleDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val candleDrawable: Drawable? = null
) : CandleStickChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Reused for every entry so drawing allocates nothing per candle. pointValuesToPixel
     * overwrites it in place.
     */
    private val body = FloatArray(4)

    override fun drawData(c: Canvas) {
        val data = mChart.candleData ?: return
        for (set in data.dataSets) {
            if (!set.isVisible) continue
            val trans = mChart.getTransformer(set.axisDependency)
            // shadowWidth serves as both half the body width and the corner radius.
            val halfWidth = set.shadowWidth
            for (i in 0 until set.entryCount) {
                val e = set.getEntryForIndex(i)
                body[0] = e.x
                // phaseY scales values during an animation: at phase 0.5, an open of 80 is drawn
                // at 40.
                body[1] = e.open * mAnimator.phaseY
                body[2] = e.x
                body[3] = e.close * mAnimator.phaseY
                trans.pointValuesToPixel(body)
                val top = minOf(body[1], body[3])
                // Pixel y grows downward, hence min and max. The minimum height of halfWidth keeps
                // a candle with equal open and close visible: both at 120 px with halfWidth 4 give
                // a body from 120 to 124.
                val bottom = maxOf(body[1], body[3]).coerceAtLeast(top + halfWidth)
                val left = (body[0] - halfWidth).toInt()
                val right = (body[0] + halfWidth).toInt()
                if (candleDrawable != null) {
                    candleDrawable.setBounds(left, top.toInt(), right, bottom.toInt())
                    candleDrawable.draw(c)
                } else {
                    mRenderPaint.style = Paint.Style.FILL
                    // Only data equal to true picks the increasing colour; null or any other value
                    // picks the decreasing colour.
                    mRenderPaint.color = if (e.data == true) set.increasingColor else set.decreasingColor
                    c.drawRoundRect(left.toFloat(), top, right.toFloat(), bottom, halfWidth, halfWidth, mRenderPaint)
                }
            }
        }
    }
}
