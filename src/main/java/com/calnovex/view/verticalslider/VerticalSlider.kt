/*
 * Draws a vertical track of labelled ticks, ordered from the bottom up, with a bitmap thumb that
 * the user drags or taps to pick one tick, and reports each pick through OnProgressChangeListener.
 * setLabels supplies the labels, max and a 1-based progress, sizes the thumb and requests layout.
 * onMeasure then derives tickSpacing and trackHeight from the offered height, and onDraw rebuilds
 * trackRect and progressRect from them before painting the track, thumb, dashes, counts and
 * labels. Touch events map a y position to a tick through progressForY and selectProgressAt, which
 * also clears the idle animation state. When no progress is given, the inactive thumb bobs above
 * the bottom tick, moved by a repeating ValueAnimator that writes animatedOffset.
 */
package com.calnovex.view.verticalslider

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.res.ids.ViewUtils
import com.calnovex.utils.getAccentColor
import com.calnovex.utils.getThemeColor
import fonts.FontLoader
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Progress is 1-based and grows upward: progress 1 sits on the bottom tick (labels[0]) and
 * progress max on the top tick, while listener callbacks report the 0-based label index.
 */
open class VerticalSlider : View {




    /**
     * Tick count, which setLabels sets to the label count; layout, measuring and progressForY all
     * divide or offset by it.
     */
    var max: Int = 0
    var barColor: Int = 0
    var barFillColor: Int = 0

    /**
     * Only subtracted in computeTickSpacing; at its value 0 that step equals trackHeight / (max -
     * 1), the same step onMeasure computes.
     */
    var min: Int = 0


 var    i: Int =0

    val attrs: AttributeSet?

    
    var progressChangeListener: OnProgressChangeListener? = null
        set(listener) {
            field = listener
        }

    var dashHeight: Int = 0

    var shouldDrawTickCount: Boolean = false

    /**
     * Pixel gap between neighbouring ticks, recomputed in onMeasure; it is 0 when max is 1, which
     * makes progressForY return 1 and skips the drag-release branch in onTouchEvent.
     */
    private var tickSpacing: Int = 0
    /**
     * Floor for tickSpacing (34dp), so a short view asks for more height instead of packing ticks
     * closer.
     */
    private val minTickSpacing: Int
    private var trackHeight: Int = 0
    private var tickCountTextSize: Int = 0
    /**
     * Width of the label with the most characters plus one "1", measured in bold; it feeds the
     * desired width in onMeasure.
     */
    private var maxLabelWidth = 0f
    private var sidePadding: Int = 0
    private var labelGap: Int = 0
    private var dashWidth: Int = 0
    private var trackWidth: Int = 0
    private var labelTextSize: Int = 0
    private var inactiveResourceId: Int = 0
    private var activeResourceId: Int = 0
    private var currentBitmap: Bitmap? = null
    private var activeBitmap: Bitmap? = null
    private var inactiveBitmap: Bitmap? = null
    private var thumbHeight: Int = 0
    private var thumbWidth: Int = 0
    private var textColor: Int = 0
    private val trackPaint: Paint by lazy {
        Paint()
    }
    private var labels = arrayOf<String>()
    /**
     * Filled part of the track, from the selected tick's y down to the track bottom; its top is
     * also where the thumb is centred when not dragging.
     */
    private val progressRect = RectF()
    private val trackRect = RectF()
    /**
     * Shared text paint: drawTicks sets its colour per tick, drawTickCount sets its size and
     * typeface, and drawLabel copies it, so a label inherits its tick's highlight colour.
     */
    private val countingPaint: Paint by lazy {
        Paint().apply {
            textAlign = Paint.Align.CENTER
        }
    }
    private val boldTypeface: Typeface by lazy {
        FontLoader.load(context,R.font.anekbangla_bold);
    }
    private val regularTypeface: Typeface by lazy {
        FontLoader.load(context,  R.font.hind_siliguri_regular);
    }

    private val mediumTypeface: Typeface by lazy {
        FontLoader.load(context,R.font.anekbangla_semibold);
    }
    private val textBounds = Rect()
    private val dashColor = getAccentColor(context )
    /**
     * In raw pixels, not scaled by density.
     */
    private val animationDistance = 200
    private var animatedOffset = 0f
    private val animator = ValueAnimator()
    /**
     * True while no tick is chosen: the inactive bitmap bobs and no tick is highlighted. setLabels
     * sets it from a blank progress and selectProgressAt clears it.
     */
    protected var shouldAnimate = false
    /**
     * Set in ACTION_MOVE once the finger is over the thumb column; while true the thumb follows
     * dragY and the drag dash shows.
     */
    private var dragging: Boolean = false
    private var dragY: Float = 0.0f
    private val trackInset = 4
    /**
     * y of the last ACTION_DOWN; 0 means no touch is recorded, since it is only written while 0
     * and is reset to 0 after the gesture.
     */
    private var touchStartY: Float = 0.0f


    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
  ) : super(context, attrs, defStyle) {
        this.attrs = attrs

        minTickSpacing = ViewUtils.applyDimension(this, TypedValue.COMPLEX_UNIT_DIP, 34f)
        tickSpacing = ViewUtils.applyDimension(this, TypedValue.COMPLEX_UNIT_DIP, 34f)
        labelGap = ViewUtils.applyDimension(this, TypedValue.COMPLEX_UNIT_DIP, 25f)
        sidePadding = ViewUtils.applyDimension(this, TypedValue.COMPLEX_UNIT_DIP, 20f)

        // The interpolator eases each 750ms leg, so the thumb slows at both ends of its bob.
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 750L
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener { animatorValueUpdate(it) }

        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalSlider)

        val defaultColor = ContextCompat.getColor(context, android.R.color.black)

        barColor = typedArray.getColor(R.styleable.VerticalSlider_barColor, getThemeColor(context))
        barFillColor = typedArray.getColor(R.styleable.VerticalSlider_barFillColor, getThemeColor(context))

        typedArray.getColor(R.styleable.VerticalSlider_activeColor, defaultColor)
        textColor = typedArray.getColor(R.styleable.VerticalSlider_textColor, defaultColor)
        typedArray.getColor(R.styleable.VerticalSlider_inactiveColor, defaultColor)

        typedArray.getColor(R.styleable.VerticalSlider_dashColor, dashColor)
        activeResourceId = typedArray.getResourceId(R.styleable.VerticalSlider_activeIcon, R.drawable.item_pressed)
        inactiveResourceId = typedArray.getResourceId(R.styleable.VerticalSlider_inactiveIcon, R.drawable.item_background_pressed)
        typedArray.getColor(R.styleable.VerticalSlider_dashColor, dashColor)

        trackWidth = typedArray.getDimensionPixelSize(
            R.styleable.VerticalSlider_trackWidth,
            ViewUtils.applyDimension(this, TypedValue.COMPLEX_UNIT_DIP, 6f)
        )
        dashWidth = typedArray.getDimensionPixelSize(
            R.styleable.VerticalSlider_dashWidth,
            ViewUtils.applyDimension(this, TypedValue.COMPLEX_UNIT_DIP, 20f)
        )
        dashHeight = typedArray.getDimensionPixelSize(
            R.styleable.VerticalSlider_dashHeight,
            ViewUtils.applyDimension(this, TypedValue.COMPLEX_UNIT_DIP, 2f)
        )

        tickCountTextSize = typedArray.getDimensionPixelSize(
            R.styleable.VerticalSlider_tickCountTextSize,
            ViewUtils.applyDimension(this, TypedValue.COMPLEX_UNIT_DIP, 16f)
        )
        labelTextSize = typedArray.getDimensionPixelSize(
            R.styleable.VerticalSlider_labelTextSize,
            ViewUtils.applyDimension(this, TypedValue.COMPLEX_UNIT_DIP, 18f)
        )

        shouldDrawTickCount = typedArray.getBoolean(R.styleable.VerticalSlider_shouldDrawTickCount, shouldDrawTickCount)

        activeBitmap = ContextCompat.getDrawable(context, activeResourceId)?.toBitmap()
        inactiveBitmap = ContextCompat.getDrawable(context, inactiveResourceId)?.toBitmap()

        thumbHeight = inactiveBitmap?.height ?: 0
        thumbWidth = inactiveBitmap?.width ?: 0

        typedArray.recycle()


    }

    private fun animatorValueUpdate(animator: ValueAnimator?) {
        animatedOffset = animator?.animatedValue.toString().toFloat()
        invalidate()
    }

    /**
     * Picks the label with the most characters, not the most pixels; an empty labels array gives a
     * width of 0.
     */
    private fun measureWidestLabel() {
        val paint = Paint()
        paint.textSize = labelTextSize.toFloat()
        paint.typeface = boldTypeface
        paint.measureText(max.toString())

        val ss = labels
        val widestLabel = ss.maxByOrNull { it.length }

        maxLabelWidth = widestLabel?.plus("1")?.let { paint.measureText(it) } ?: 0F
    }

    /**
     * Float step between ticks in drawTicks; with min 0 it is trackHeight / (max - 1), for example
     * 900 / 4 = 225 for five labels.
     */
    private fun computeTickSpacing() = (trackRect.bottom - trackRect.top) / (max - min - 1)

    private fun drawThumb(canvas: Canvas) {
        val bitmap = if (shouldAnimate) inactiveBitmap else activeBitmap
        val radius = (thumbHeight / 2.0f)
        val left = paddingStart + sidePadding.toFloat()
        // The top sits half the thumb height above the tracked y, so the bitmap is vertically
        // centred on the tick or finger.
        val top = if (dragging) dragY - radius else progressRect.top - radius
        // The animated thumb bobs between the bottom tick and animationDistance pixels above it.
        // The animator reverses forever, so it runs until a non-animated draw or a detach cancels
        // it.
        val bottom = trackRect.bottom - radius - animationDistance
        val maxDistance = trackRect.bottom - radius
        val minDistance = bottom
        if (shouldAnimate) {
            if (labels.size > 1 && !animator.isRunning) {
                animator.setFloatValues(maxDistance, minDistance)
                animator.start()
            }
            bitmap?.let { canvas.drawBitmap(it, left.toFloat(), animatedOffset, null) }
        } else {
            // A non-animated draw cancels any running bob; with a null active bitmap neither the
            // thumb nor the dash is drawn.
            if (bitmap != null) {
                animator.cancel()
                canvas.drawBitmap(bitmap, left.toFloat(), top, null)
                // The dash is always drawn at dragY, but drawDash paints it transparent unless
                // dragging, so it only shows under the finger.
                drawDash(canvas,  left + thumbWidth, dragY, dashColor)
            }
        }
    }

    /**
     * Covers the same x range as the tick dashes, from trackInset left of x to dashWidth right of
     * it.
     */
    private fun drawDash(canvas: Canvas, x: Float, y: Float, color: Int) {
        trackPaint.color = color
        if (!dragging)
            trackPaint.color = Color.TRANSPARENT

        canvas.drawRect(
            x - trackInset,
            y - dashHeight / 2f,
            x + dashWidth,
            y + dashHeight / 2f,
            trackPaint,
        )
    }

    private val thumbRadius: Float
        get() = (thumbHeight / 2.0f)

    /**
     * Draws the thumb first so dashes, counts and labels land on top of it, then walks labels from
     * index 0 at the bottom tick upward.
     */
    private fun drawTicks(canvas: Canvas) {
        trackPaint.color = barColor
        var tickY = progressRect.bottom
        drawThumb(canvas)

        for ((index, tick) in labels.withIndex()) {

            // Centres each dash on the track: its midpoint is trackRect.left + trackWidth / 2.
            val lineX =
                trackRect.left - (dashWidth / 2).toFloat() + trackWidth / 2

            val titleTypeface: Typeface
            val countingTypeface: Typeface
            // Highlights the tick within 20px of the progress top; with a spacing of 40px or more
            // at most one tick can match, and none matches while idle.
            if (progressRect.top - tickY < 20F && progressRect.top - tickY > -20F && !shouldAnimate) {
                countingPaint.color = dashColor
                countingTypeface = boldTypeface
                titleTypeface = boldTypeface
                trackPaint.color = if (dragging) barColor else dashColor
            } else {
                countingPaint.color = textColor
                trackPaint.color = barColor
                countingTypeface = mediumTypeface
                titleTypeface = regularTypeface
            }
            countingPaint.isAntiAlias = true

            canvas.drawRect(
                lineX,
                tickY - dashHeight / 2f,
                lineX + dashWidth,
                tickY + dashHeight / 2f,
                trackPaint,
            )

            if (shouldDrawTickCount) {
                // The x is half the thumb height in from the thumb's left edge, which is the
                // thumb's centre only for a square bitmap.
                drawTickCount(
                    canvas,
                    countingTypeface,
                    paddingStart + sidePadding + thumbRadius,
                    tickY,
                    (index + 1).toString()
                )
            }

            // The x is the dash's right end plus labelGap.
            drawLabel(
                canvas,
                titleTypeface,
                trackRect.right + dashWidth / 2 - trackWidth / 2 + labelGap,
                tickY,
                tick
            )

            // Moves one step up: with a bottom at 930 and a step of 225, five ticks sit at 930,
            // 705, 480, 255 and 30.
            tickY -= computeTickSpacing()
        }


    }

    private fun drawLabel(
        canvas: Canvas,
        typeface: Typeface,
        tickLabelX: Float,
        tickLabelY: Float,
        label: String
    ) {
        val labelPaint =
            TextPaint(countingPaint).apply {
                textAlign = Paint.Align.LEFT
                this.typeface = typeface
                textSize = labelTextSize.toFloat()
            }
        // The fit test uses countingPaint's current size and typeface, not labelPaint's; only when
        // those bounds reach the view width is the box narrowed to the room before paddingEnd,
        // otherwise it is the label's own width in labelPaint.
        countingPaint.getTextBounds(label, 0, label.length, textBounds)
        val boxWidth = if (textBounds.width() >= (width - tickLabelX)) {
            (width - tickLabelX.toInt() - paddingEnd)
        } else {
            labelPaint.measureText(label).roundToInt()
        }
        // From API 23 the builder wraps to at most two left-aligned lines and ellipsizes the end;
        // the older constructor centres the text and sets no line limit.
        val staticLayout: StaticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(label, 0, label.length, labelPaint, boxWidth)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setEllipsizedWidth(boxWidth)
                .setIncludePad(true)
                .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                .setTextDirection(TextDirectionHeuristics.LTR)
                .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                .setMaxLines(2)
                .build()
        } else {
            StaticLayout(
                label,
                0,
                label.length,
                labelPaint,
                boxWidth,
                Layout.Alignment.ALIGN_CENTER,
                1f,
                0f,
                false,
                TextUtils.TruncateAt.END,
                boxWidth
            )
        }
        canvas.save()
        // Centres the layout on the tick: a layout 50px high starts 25px above tickLabelY.
        canvas.translate(tickLabelX, (tickLabelY - (staticLayout.height) / 2))
        staticLayout.draw(canvas)
        canvas.restore()
    }

    private fun drawTickCount(
        canvas: Canvas,
        titleTypeface: Typeface,
        tickLabelX: Float,
        tickLabelY: Float,
        label: String
    ) {
        countingPaint.textSize = tickCountTextSize.toFloat()

        countingPaint.typeface = titleTypeface
        countingPaint.getTextBounds(label, 0, label.length, textBounds)

        // The baseline shift centres the glyph bounds on the tick: bounds top -30 and bottom 0 put
        // the baseline 15px below tickLabelY.
        canvas.drawText(
            label,
            0,
            label.length,
            tickLabelX,
            tickLabelY - (textBounds.bottom + textBounds.top) / 2,
            countingPaint
        )
    }

    /**
     * Paints the whole track in barColor, then overpaints from the selected tick down in
     * barFillColor.
     */
    private fun drawTracks(canvas: Canvas) {
        trackPaint.color = barColor
        canvas.drawRect(trackRect.left, trackRect.top, trackRect.right, trackRect.bottom, trackPaint)

        // draw progress
        trackPaint.color = barFillColor
        canvas.drawRect(
            progressRect.left,
            progressRect.top,
            progressRect.right,
            progressRect.bottom,
            trackPaint
        )
    }

    /**
     * Clamps y to the track, then rounds its distance from the top in tick steps: with max 5 and
     * tickSpacing 100, y 230px below the top gives 5 - round(2.3) = 3, the top gives 5 and the
     * bottom gives 1.
     */
    private fun progressForY(verticalPosition: Float): Int {
        var verticalPosition1 = verticalPosition
        if (verticalPosition1 >= progressRect.bottom)
            verticalPosition1 = progressRect.bottom
        else if (verticalPosition1 <= trackRect.top)
            verticalPosition1 = trackRect.top
        val y1 = verticalPosition1 - trackRect.top

        return if (tickSpacing > 0) max - (y1 / tickSpacing).roundToInt() else 1
    }

    /**
     * Only checks x: any y inside the band from left of the thumb to the track's right edge
     * counts.
     */
    private fun isTouchOnThumb(coordinate: MotionEvent.PointerCoords): Boolean {
        ViewUtils.applyDimension(this, TypedValue.COMPLEX_UNIT_DIP, 100f)

        return coordinate.x > progressRect.left - thumbWidth - trackWidth &&
                coordinate.x < progressRect.right
    }

    /**
     * Notifies with the 0-based index even when the tick is unchanged; clearing shouldAnimate
     * makes the next draw cancel the bob and show the active bitmap.
     */
    private fun selectProgressAt(yPosition: Float) {

        progress = progressForY(yPosition)

        val index = progress - 1
        shouldAnimate = false

        if (labels.isNotEmpty())
            // No callback is made while labels is empty; getOrNull passes null for an index
            // outside labels.
            progressChangeListener?.onProgressChanged(this, index, labels.getOrNull(index))
    }

    /**
     * Called after measuring and at the start of each draw, so a changed progress moves the fill.
     */
    private fun layoutRects() {
        // Puts the track centre at the middle of the tick dashes, whose left end sits about
        // trackInset pixels inside the thumb's right edge.
        trackRect.left =
            thumbWidth + paddingStart + sidePadding - trackWidth.toFloat() / 2.0f + dashWidth / 2f - trackInset
        // Leaves half a thumb of room above the top tick, matching the thumbHeight added in
        // onMeasure.
        trackRect.top = paddingTop + thumbRadius
        trackRect.right = trackRect.left + trackWidth
        trackRect.bottom = trackRect.top + trackHeight

        progressRect.left = trackRect.left
        // Progress max puts the top at trackRect.top, and progress 1 puts it at the track bottom,
        // leaving an empty fill.
        progressRect.top = trackRect.top + (max - progress) * tickSpacing
        progressRect.right = trackRect.right
        progressRect.bottom = trackRect.bottom
    }

    /**
     * Setting it directly neither redraws nor notifies.
     */
    var progress: Int = 0

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            try {

                // The track is drawn first and drawTicks paints over it; an exception while
                // drawing is printed rather than thrown.
                layoutRects()
                drawTracks(canvas)
                drawTicks(canvas)
            } catch (throwable: Exception) {
                throwable.printStackTrace()
            }
        }
    }

    // Stops the idle bob with the window; drawThumb starts it again on the next draw.
    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }




    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val rawHeight = MeasureSpec.getSize(heightMeasureSpec) - (thumbHeight + paddingBottom +
                paddingTop)
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)

        measureWidestLabel()

        var desiredWidth = (paddingStart +
                sidePadding +  //start
                thumbWidth + //cursor
                dashWidth +   //tick
                labelGap +   //space
                maxLabelWidth).toFloat()

        // Under AT_MOST or EXACTLY the width is only capped at the offered size, never widened to
        // it.
        if (widthMode == MeasureSpec.AT_MOST ||
            widthMode == MeasureSpec.EXACTLY
        ) {
            desiredWidth = Math.min(desiredWidth, parentWidth.toFloat())
        }

        // Splits the room evenly over max - 1 gaps, so 900px for five labels gives 225px each;
        // below minTickSpacing the floor wins and the view asks for more height than offered.
        tickSpacing = if (max == 1) 0 else Math.max(minTickSpacing, rawHeight / (max - 1))
        trackHeight = tickSpacing * (max -1)

        // The height spec mode is not consulted; the result is the track plus padding plus one
        // thumb.
        val desiredHeight = trackHeight + paddingBottom + paddingTop + thumbHeight

        setMeasuredDimension(desiredWidth.roundToInt(), desiredHeight)

        layoutRects()
    }


    /**
     * Handles only the first pointer; a missing first pointer or any extra pointer consumes the
     * event without changing state.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            val coordinate = MotionEvent.PointerCoords()
            val pointerIndex = event.findPointerIndex(0)
            if (pointerIndex == -1) return true
            event.getPointerCoords(event.findPointerIndex(0), coordinate)
            if (event.pointerCount > 1)
                return true
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (touchStartY == 0f) {
                        touchStartY = coordinate.y
                    }
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Grabbing the thumb column stops the parent from intercepting, so a scrolling
                    // parent does not take over the drag.
                    if (isTouchOnThumb(coordinate)) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                        dragging = true
                    }
                    if (dragging) {
                        // Points above trackRect.top - thumbRadius snap to the top tick and points
                        // below trackRect.bottom - thumbRadius snap to the bottom tick; anything
                        // between is used as is.
                        dragY = when {
                            coordinate.y < trackRect.top - thumbRadius -> trackRect.top
                            coordinate.y > trackRect.bottom - thumbRadius -> trackRect.bottom
                            else -> coordinate.y
                        }

                        // Progress only follows the finger after it has moved more than 20px from
                        // the down position.
                        if (touchStartY > 0f && abs(touchStartY - coordinate.y) > 20f) {
                            selectProgressAt(coordinate.y)
                            invalidate()
                        }
                    }
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    // a drag longer than half a tick selects the release position directly
                    if (
                    dragging
                    && tickSpacing > 0 && abs(touchStartY - coordinate.y) > tickSpacing / 2

                ) {
                        selectProgressAt(coordinate.y)
                        invalidate()
                    }
                    else {
                        // A tap or short drag: taps left of the track's right edge always select,
                        // and taps over the labels select only when a non-blank label exists at
                        // the nearest tick.
                        val index = progressForY(coordinate.y)
                        when {
                            coordinate.x < trackRect.right -> {
                                selectProgressAt(coordinate.y)
                                invalidate()
                            }

                            else -> {
                                val label = labels.getOrNull(index - 1)
                                if (!label.isNullOrBlank()) {
                                    selectProgressAt(coordinate.y)

                                    invalidate()
                                }
                            }

                        }



                    }
                }


            }

            // Reached only for UP and actions other than DOWN and MOVE, ending the drag and
            // clearing the start y for the next gesture.
            dragging = false
            touchStartY = 0f
        }
        return super.onTouchEvent(event)
    }



    /**
     * Requires exactly max labels. With labels A, B and C, progress "0" selects the bottom tick as
     * 1 and "2" selects the top tick as 3; a non-numeric progress makes toInt throw
     * NumberFormatException.
     */
    open fun setLabels(labels: Array<String>, max: Int, progress: String?) {

        if (labels.size != max)
            throw IllegalArgumentException("labels size should be equal to max. Please send the formatted labels only.")

        this.max = max
        this.labels = labels
        // A null or blank progress puts the slider in the idle animated state with progress 1.
        // Any other progress is parsed as a 0-based index and stored 1-based.
        shouldAnimate = progress.isNullOrBlank()

        this.progress = if (!progress.isNullOrBlank()) {
            currentBitmap = activeBitmap
            progress.toInt() + 1
        } else {
            currentBitmap = inactiveBitmap
            1
        }

        thumbHeight = currentBitmap?.height ?: 0
        thumbWidth = currentBitmap?.width ?:0

        measureWidestLabel()

        // requestLayout makes onMeasure recompute tickSpacing for the new max before the next
        // draw.
        requestLayout()
        invalidate()
    }


    /**
     * thumbWidth and thumbHeight keep their earlier values, so layout still uses the old size.
     */
    fun setActiveBitmap(resId: Int) {
        activeBitmap =  ContextCompat.getDrawable(context, resId)?.toBitmap()
        invalidate()
    }

    interface OnProgressChangeListener {
        fun onProgressChanged(slider: View, position: Int, label: String?)
    }

    companion object {}
}
