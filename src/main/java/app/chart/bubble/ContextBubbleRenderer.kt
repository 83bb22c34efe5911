/*
 * Draws a bubble chart as a row of circles pinned to the top of the content area, with each
 * entry's data printed as an integer label. drawData runs drawBubbles for each visible data set.
 * drawBubbles sizes each circle against the pixel width of one x unit and stores the circle
 * centre's y in labelY. drawValues reads that shared labelY to place every label, so it relies on
 * the bubbles having been drawn earlier in the same pass.
 */
package app.chart.bubble

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.chart.data.ChartColors
import app.chart.data.ChartFonts
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BubbleDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBubbleDataSet
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.max
import kotlin.math.min

class ContextBubbleRenderer(
    private val context: Context,
    mChart: BubbleDataProvider, animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) :
    BubbleChartRenderer(mChart, animator, viewPortHandler) {
    /**
     * Scratch buffers are reused for every entry, so the draw loop allocates no arrays; pixelPoint
     * holds one x,y pair.
     */
    private val pixelPoint = FloatArray(2)
    private val sizeBuffer = FloatArray(4)

    private fun drawBubbles(c: Canvas, dataSet: IBubbleDataSet) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        val phaseY = mAnimator.phaseY
        mXBounds[mChart] = dataSet

        // pixel width of one unit on the x axis, used as the reference bubble size
        sizeBuffer[0] = 0f
        // Only slots 0 and 2 are read after the transform, so their difference is the pixel width
        // of one x unit.
        sizeBuffer[2] = 1f
        trans.pointValuesToPixel(sizeBuffer)

        val normalizeSize = dataSet.isNormalizeSizeEnabled

        var rect_width = sizeBuffer[2] - sizeBuffer[0]
        rect_width = Math.abs(rect_width)

        var rect_height = Math.abs(mViewPortHandler.contentBottom() - mViewPortHandler.contentTop())

        // The reference size is the smaller of the content height and one x unit's width: 400 px
        // tall with 60 px per unit gives 60.
        if (rect_height > rect_width) {
            rect_height = rect_width
        }

        var j = mXBounds.min
        // Visits only the entries inside the visible x range that mXBounds computed for this data
        // set, up to and including min + range.
        while (j <= mXBounds.range + mXBounds.min) {
            val bubbleEntry = dataSet.getEntryForIndex(j)
            pixelPoint[0] = bubbleEntry.x
            pixelPoint[1] = bubbleEntry.y * phaseY
            trans.pointValuesToPixel(pixelPoint)
            // The radius is a third of the computed shape size, and the same value pads the bounds
            // checks below.
            val shapeHalf = getShapeSize(
                bubbleEntry.size,
                dataSet.maxSize,
                rect_height, normalizeSize
            ) / 3f
            if (!mViewPortHandler.isInBoundsTop(pixelPoint[1] + shapeHalf)) {
                j++
                continue
            }
            if (!mViewPortHandler.isInBoundsBottom(pixelPoint[1] - shapeHalf)) {
                j++
                continue
            }
            if (!mViewPortHandler.isInBoundsLeft(pixelPoint[0] + shapeHalf)) {
                j++
                continue
            }
            // Stops at the first entry past the right edge, which assumes later indices lie at
            // larger x.
            if (!mViewPortHandler.isInBoundsRight(pixelPoint[0] - shapeHalf)) break
            // The colour is looked up by the entry's x value truncated to an integer, not by its
            // index j.
            val highlightColor = dataSet.getColor(bubbleEntry.x.toInt())
            mRenderPaint.color = highlightColor
            // Every circle's centre sits one radius below the content top, so an entry's y only
            // affects the bounds checks; the last value stays in labelY for drawValues.
            labelY = mViewPortHandler.contentTop() + shapeHalf
            c.drawCircle(pixelPoint[0], labelY, shapeHalf, mRenderPaint)
            j++
        }
    }

    override fun drawData(c: Canvas) {
        // Each data set is cast to the bubble interface so it can be passed to drawBubbles; hidden
        // sets are skipped.
        for (set in mChart.bubbleData.dataSets as List<IBubbleDataSet>) {
            if (set.isVisible) drawBubbles(c, set)
        }
    }

    private var labelY = 0f

    init {
        Utils.convertDpToPixel(2f)
        // Sets the value-label font once, at construction.
        mValuePaint.typeface = ResourcesCompat.getFont(context, ChartFonts.REGULAR)
    }

    override fun drawValues(c: Canvas) {
        val bubbleData = mChart.bubbleData ?: return
        // if values are drawn
        if (isDrawingValuesAllowed(mChart)) {
            val dataSets = bubbleData.dataSets
            for (i in dataSets.indices) {
                val dataSet = dataSets[i] as IBubbleDataSet
                if (!shouldDrawValues(dataSet)) continue
                applyValueTextStyle(dataSet)
                val phaseX = max(0f, min(1f, mAnimator.phaseX))
                val phaseY = mAnimator.phaseY
                mXBounds[mChart] = dataSet
                // positions is a flat array of x,y pixel pairs for entries mXBounds.min through
                // mXBounds.max.
                val positions =
                    mChart.getTransformer(dataSet.axisDependency).generateTransformedValuesBubble(
                        dataSet,
                        phaseY,
                        mXBounds.min,
                        mXBounds.max
                    )
                val alpha = if (phaseX == 1f) phaseY else phaseX
                // This point comes from the MPPointF pool and is recycled after the loop over
                // positions.
                val iconsOffset = MPPointF.getInstance(dataSet.iconsOffset)
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)

                // avoid drawing off-screen values
                var j = 0
                while (j < positions.size) {
                    // Each pair maps back to one entry: j = 6 with min 10 gives entry 13.
                    val xi = j / 2 + mXBounds.min
                    val color = dataSet.getValueTextColor(xi)
                    Color.argb(
                        Math.round(255f * alpha),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                    )
                    val x = positions[j]
                    val y = positions[j + 1]
                    // A point off the right edge ends this data set; a point off the left edge or
                    // outside y skips only this pair.
                    if (!mViewPortHandler.isInBoundsRight(x)) break
                    if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                        j += 2
                        continue
                    }

                    val e = dataSet.getEntryForIndex(xi)

                    if (dataSet.isDrawValuesEnabled) {
                        // The label is the entry's data parsed as a float and truncated, so 3.7
                        // prints 3; data whose string is not a number throws.
                        val value = e.data.toString().toFloat().toInt().toString()
                        val bounds = Rect()
                        mValuePaint.textSize = Utils.convertDpToPixel(12f)
                        mValuePaint.getTextBounds(value, 0, value.length, bounds)
                        bounds.height()
                        // The fixed text size and colour here replace whatever applyValueTextStyle
                        // set.
                        mValuePaint.color = ContextCompat.getColor(context, ChartColors.VALUE)
                        // All labels share one y, contentTop plus 0.7 of labelY: a top of 20 and
                        // labelY of 50 give 55.
                        c.drawText(
                            value, x,
                            (mViewPortHandler.contentTop() + labelY * 0.7).toFloat(), mValuePaint
                        )
                    }
                    if (e.icon != null && dataSet.isDrawIconsEnabled) {
                        val icon = e.icon
                        // Icons use the entry's transformed position plus the dp-converted offset,
                        // not the label row.
                        Utils.drawImage(
                            c,
                            icon,
                            (x + iconsOffset.x).toInt(),
                            (y + iconsOffset.y).toInt(),
                            icon.intrinsicWidth,
                            icon.intrinsicHeight
                        )
                    }
                    j += 2
                }
                MPPointF.recycleInstance(iconsOffset)
            }
        }
    }

}
