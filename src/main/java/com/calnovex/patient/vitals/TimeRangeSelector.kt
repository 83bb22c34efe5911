package com.calnovex.patient.vitals

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.calnovex.patient.R
import com.google.android.material.math.MathUtils
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Custom view that displays two draggable thumbs on a circular twelve‑hour dial to allow
 * the user to select a time range. The dial shows major ticks with
 * hour labels and minor ticks with small dots. Colours, radius and the
 * start/end hours can be customised via XML attributes. See the constructor for
 * available attributes: `bg_arc_color`, `fg_arc_color`, `arc_width`,
 * `start_hour`/`end_hour`,
 * `start_thumb_drawable`/`end_thumb_drawable`, `start_thumb_radius`,
 * `dial_text_size` and `dial_font`.
 */
public class TimeRangeSelector : View {

  public interface OnTimeRangeChangedListener {
    public fun onTimeRangeChanged(
      startHour: Int,
      startMinute: Int,
      endHour: Int,
      endMinute: Int,
    )
  }

  public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
  ) : super(context, attrs) {
    // Obtain styled attributes. These values override the defaults defined in
    // initialisation below. Many properties are read lazily via delegates; we set
    // them here. Note: numeric attributes are retrieved via the TypedArray.
    val typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.TimeRangeSelector,
      defStyle,
      0,
    )
    bgArcPaint.color = typedArray.getColor(R.styleable.TimeRangeSelector_bg_arc_color, Color.YELLOW)
    fgArcPaint.color = typedArray.getColor(R.styleable.TimeRangeSelector_fg_arc_color, Color.RED)
    // Read as a plain float, not as a dimension, so the value is in raw pixels.
    trackWidth = typedArray.getFloat(R.styleable.TimeRangeSelector_arc_width, trackWidth.toFloat()).toDouble()
    defaultTrackWidth = trackWidth
    bgArcPaint.strokeWidth = trackWidth.toFloat()
    fgArcPaint.strokeWidth = trackWidth.toFloat()

    // Initialise start thumb attributes
    startThumb.setDrawable(typedArray.getDrawable(R.styleable.TimeRangeSelector_start_thumb_drawable))
    startThumb.setRadius(typedArray.getFloat(R.styleable.TimeRangeSelector_start_thumb_radius, startThumb.getRadius().toFloat()).toDouble())
    val startHour = typedArray.getInt(R.styleable.TimeRangeSelector_start_hour, startThumb.getHour())
    startThumb.setHour(startHour)
    endThumb.setDrawable(typedArray.getDrawable(R.styleable.TimeRangeSelector_end_thumb_drawable))
    // The end thumb always takes the start thumb's radius; there is no separate attribute.
    endThumb.setRadius(startThumb.getRadius())
    val endHour = typedArray.getInt(R.styleable.TimeRangeSelector_end_hour, endThumb.getHour())
    endThumb.setHour(endHour)

    dialNumberPaint.textSize = typedArray.getDimension(R.styleable.TimeRangeSelector_dial_text_size, 14f)
    fontResId = typedArray.getResourceId(R.styleable.TimeRangeSelector_dial_font, R.font.misc_b)
    typedArray.recycle()
  }

  // Centre of the view in pixels
  private var centerX: Double = 0.0
  private var centerY: Double = 0.0
  // Radius of the circular track in pixels
  private var radius: Double = 0.0

  // Default track width in pixels (can be overridden via attribute)
  private var defaultTrackWidth: Double = 40.0
  // Paint for the background arc (unfilled track)
  private val bgArcPaint: Paint by lazy {
    Paint().apply {
      style = Paint.Style.STROKE
      strokeWidth = defaultTrackWidth.toFloat()
      color = Color.YELLOW // default yellow
      isAntiAlias = true
    }
  }
  private val arcRect = RectF()
  // Track width used to place the ticks and to size the thumbs
  private var trackWidth: Double = defaultTrackWidth
  // Paint for the filled arc between start and end thumbs
  private val fgArcPaint: Paint by lazy {
    Paint().apply {
      style = Paint.Style.STROKE
      strokeWidth = defaultTrackWidth.toFloat()
      color = 0xFFFF0000.toInt() // default red
      isAntiAlias = true
    }
  }

  // Start thumb
  private val startThumb by lazy {
    Thumb(
      x = 0.0,
      y = 0.0,
      radius = trackWidth,
      drawable = null,
      color = Color.BLUE,
      hour = 1,
    )
  }
  private val startThumbPaint by lazy {
    Paint().apply {
      color = startThumb.getColor()
      isAntiAlias = true
    }
  }
  private val endThumb by lazy {
    Thumb(
      x = 0.0,
      y = 0.0,
      radius = trackWidth,
      drawable = null,
      color = Color.RED,
      hour = 6
    )
  }
  private val endThumbPaint by lazy {
    Paint().apply {
      color = endThumb.getColor()
      isAntiAlias = true
    }
  }

  // Definition of time attributes.
  private val hoursPerDial = 12f
  private val majorTickStep = 360.0 / hoursPerDial // angle between major ticks
  private val minorTickStep = majorTickStep / 4.0f // angle between minor dots
  // Length of tick lines in pixels
  private val tickLength = 20f

  // Gap between the inner edge of the track and the ticks in pixels
  private val trackInset = 5f

  // Reusable bounds for measuring the dial labels
  private val textBounds = Rect()

  private val dashPaint: Paint by lazy {
    Paint().apply {
      color = Color.GRAY
      isAntiAlias = true
    }
  }

  private val dialNumberPaint: Paint by lazy {
    Paint().apply {
      color = Color.GRAY
      isAntiAlias = true
      textSize = 10f
      textAlign = Paint.Align.CENTER
    }
  }

  private var selection: Selection = Selection.NONE

  private val fontResId: Int

  // Length of the track in pixels
  private fun computeSweepRadians(): Double =radius * (2 * Math.PI.toFloat())

  /**
   * Returns true if the (x,y) point falls within the given thumb's hit area.
   */
  private fun hitTest(x: Float, y: Float, thumb: Thumb): Boolean {
    val dx = thumb.getX() - x
    val dy = thumb.getY() - y
    // The hit area is a circle with the thumb's radius around its last drawn centre.
    return sqrt( (dx).pow(2) + (dy).pow(2)) <= thumb.getRadius()
  }

  /**
   * Rounds to the nearest multiple of step. For example, value 37 with step 7.5 gives 40.75 % 7.5
   * = 3.25, and 40.75 - 3.25 = 37.5. Negative values round the same way, so
   * -37 gives -37.5.
   */
  private fun snapToStep(value:Double,step:Double):Double{
    var adjust = value +(step/2.0f)
    var correction = adjust - floor(adjust / step) * step // Truncate decimals preserving steps only.
    return adjust - correction
  }

  /**
   * Updates the angle and time of a thumb based on a touch coordinate. The stored
   * angle has 0° at the top of the dial and increases clockwise.
   */
  private fun moveThumb(x: Float, y: Float, thumb: Thumb) {
    val dx = (x - centerX)
    val dy = (y - centerY)
    // acos yields 0..π measured from the 3 o'clock direction. The sign of dy then extends it to
    // -π..π, and adding 90 after snapping moves 0° to the top.
    var angle = Math.acos(dx / sqrt( (dx).pow(2) + (dy).pow(2)))
    if (dy < 0) angle = -angle
    thumb.setAngle(snapToStep(Math.toDegrees(angle),minorTickStep) + 90)
    thumb.updateFromDistance(computeSweepRadians())
    timeRangeChangedListener?.onTimeRangeChanged(startThumb.getHour(),startThumb.getMinute(),endThumb.getHour(),endThumb.getMinute())

    // Redraw
    invalidate()
  }

  public val endTime: Pair<Int, Int> get() = Pair(endThumb.getHour(), endThumb.getMinute())

  public val startTime: Pair<Int, Int> get() = Pair(startThumb.getHour(), startThumb.getMinute())

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    canvas?.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), bgArcPaint)
    arcRect.set(
      (centerX - radius).toFloat(),
      (centerY + radius).toFloat(),
      (centerX + radius).toFloat(),
      (centerY - radius).toFloat(),
    )
    // Normalise the rectangle, since top and bottom were passed swapped.
    arcRect.sort()
    val start = startThumb.getAngle().toFloat() - 90
    // Adding 360 before the modulo keeps the sweep in 0..360 when the end is behind the start. For
    // example, start 300 and end 60 give (60 + 360 - 300) % 360 = 120.
    var sweep = ((endThumb.getAngle() - 90 + 360 - (startThumb.getAngle() - 90)) % 360).toFloat()
    canvas?.drawArc(arcRect,start,sweep,false,fgArcPaint)

    val inner = radius - (trackWidth / 2.0) - (trackInset)

    // Theta walks from 0 down in quarter‑hour steps; drawing angle 0 is 3 o'clock and negative
    // angles go anticlockwise on screen.
    var theta = 0.0
    do {
      val angle = Math.toRadians(theta)
      // Every step is a multiple of 7.5, which is exact in binary, so these exact modulo checks
      // are reliable.
      if(theta % majorTickStep == 0.0) {
        val startX = centerX + inner * cos(angle)
        val startY = centerY + inner * sin(angle)
        val endX = centerX + (inner - tickLength) * cos(angle)
        val endY = centerY + (inner - tickLength) * sin(angle)
        canvas?.drawLine(startX.toFloat(), startY.toFloat(), endX.toFloat(), endY.toFloat(), dashPaint,)

        // Converts the drawing angle to a dial hour. For example, theta -90 (the top) gives (270 /
        // 30 + 3) % 12 = 0, which is labelled 12.
        val hour = (((theta.toInt() + 360) / majorTickStep.toInt()) + 3) % hoursPerDial.toInt()
        val label = if(hour == 0) hoursPerDial.toInt().toString() else hour.toString()
        dialNumberPaint.getTextBounds(label, 0, label.length, textBounds)
        val textRadius =inner-tickLength-dialNumberPaint.textSize
        val textX = centerX + textRadius * cos(angle)
        // Half the label height is added to centre the text vertically on its radial position.
        val textY = centerY + (textBounds.height()/2)+ textRadius *  sin(angle)
        // The font is reloaded for each label.
        dialNumberPaint.typeface = ResourcesCompat.getFont(context,fontResId)
        canvas?.drawText(label, textX.toFloat(), textY.toFloat(), dialNumberPaint)
      }else if(theta % minorTickStep==0.0){
        val x = centerX + (inner-(tickLength / 2.0f)) * cos(angle)
        val y = centerY + (inner -(tickLength / 2))* sin(angle)
        canvas?.drawCircle(x.toFloat(),y.toFloat(), 2f,dashPaint)
      }
      theta -= minorTickStep
    }while (theta>-360.0)
    // Thumb positions are recomputed on every draw, and hitTest uses the positions from the last
    // draw.
    startThumb.setX(centerX + radius * cos(Math.toRadians(startThumb.getAngle()-90)).toFloat())
    startThumb.setY(centerY + radius * sin(Math.toRadians(startThumb.getAngle()-90)).toFloat())
    if (startThumb.getDrawable() == null) {
      // Use a filled circle when no drawable is provided.
      canvas?.drawCircle(
        startThumb.getX().toFloat(),
        startThumb.getY().toFloat(),
        startThumb.getRadius().toFloat(),
        startThumbPaint,
      )
    } else {
      startThumb.getDrawable()?.let {
        val drawable = it
        drawable.bounds = startThumb.bounds
        if (canvas != null) drawable.draw(canvas)  // Draws your drawable within the set bounds
      }

    }
    endThumb.setX(centerX + radius * cos(Math.toRadians(endThumb.getAngle()-90)).toFloat())
    endThumb.setY(centerY + radius * sin(Math.toRadians(endThumb.getAngle()-90)).toFloat())
    if (endThumb.getDrawable() == null) {
      // Use a filled circle when no drawable is provided.
      canvas?.drawCircle(
        endThumb.getX().toFloat(),
        endThumb.getY().toFloat(),
        endThumb.getRadius().toFloat(),
        endThumbPaint,
      )
    } else {
      endThumb.getDrawable()?.let {
        val drawable = it
        drawable.bounds = endThumb.bounds
        if (canvas != null) drawable.draw(canvas)  // Draws your drawable within the set bounds
      }

    }
  }

   override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Determine the size of the circle within the allotted layout
    val height = MeasureSpec.getSize(heightMeasureSpec)
    val width = MeasureSpec.getSize(widthMeasureSpec)
    // The dial fits the smaller side of the view.
    val d = if (width > height) height else width
    // Centre the circle horizontally and vertically
    val w0 = (width - d) / 2
    val h0 = (height - d) / 2
    val w1 = w0 + d
    val h1 = h0 + d
    // Centre for drawing. Note these are in view coordinates, not parent coordinates.
    centerX = w1 / 2.0 + (width - w1) / 2.0
    centerY = h1 / 2.0 + (height - h1) / 2.0
    // The radius leaves room for the larger of the thumbs and the track, and for the largest padding.
    val max = Math.max(startThumb.getRadius() * 2 , Math.max(endThumb.getRadius() *2,defaultTrackWidth))
    val padding =listOf(paddingLeft,paddingRight,paddingTop,paddingBottom).maxOrNull()
    radius = (d / 2.0) - (max/2) - (padding?.toFloat() ?:0f)
    Log.i("TRS", "onMeasure")
    // Each measure pass replays the animation from 0 to the stored hour and minute; this is also
    // how values set before measuring get shown.
    startThumb.animateTo(startThumb.getHour(),startThumb.getMinute())
    endThumb.animateTo(endThumb.getHour(),endThumb.getMinute())
    
    setMeasuredDimension(width, height)
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    super.onTouchEvent(event)
    // Decide which thumb the user is touching. If a thumb is selected it moves until release.
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        val candidate = when {
          // The start thumb is tested first, so it wins when both thumbs overlap.
          hitTest(event.x, event.y, startThumb) -> Selection.START
          hitTest(event.x, event.y, endThumb) -> Selection.END
          else -> Selection.NONE
        }
        selection = candidate
      }
      MotionEvent.ACTION_MOVE -> {
        // Keeps scrolling parents from taking over the gesture while dragging.
        parent?.requestDisallowInterceptTouchEvent(true)
        when (selection) {
          Selection.START -> moveThumb(event.x, event.y, startThumb)
          Selection.END -> moveThumb(event.x, event.y, endThumb)
          else -> {}
        }
      }
      MotionEvent.ACTION_UP -> {
        selection = Selection.NONE
      }
    }
    // Returning true is needed to keep receiving MOVE and UP events after DOWN.
    return true
  }

  public fun setEndEpoch(epochMillis: Long) {
    val now = Calendar.getInstance()
    now.timeInMillis = epochMillis
    // Before the first measure the radius is 0, so only the time is stored and onMeasure later
    // animates to it.
    if (computeSweepRadians() != 0.0)  {
      endThumb.animateTo(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
    }else{
      endThumb.setHour(now.get(Calendar.HOUR_OF_DAY))
      endThumb.setMinute(now.get(Calendar.MINUTE))
    }
  }

  public fun setStartEpoch(epochMillis: Long) {
    val now = Calendar.getInstance()
    now.timeInMillis = epochMillis
    if (computeSweepRadians() != 0.0) {
      startThumb.animateTo(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE))
    }else{
      startThumb.setHour(now.get(Calendar.HOUR_OF_DAY))
      startThumb.setMinute(now.get(Calendar.MINUTE))
    }
  }

  public enum class Selection { START, END, NONE }

  public inner class Thumb(
    private var x: Double,
    private var y: Double,
    private var radius: Double,
    private var angle: Double = 0.0,
    private var drawable: Drawable? = null,
    private var color: Int,
    private var previousAngle: Double = 0.0,
    private var hour: Int,
    private var minute: Int = 0,
    private var distance: Double = 0.0
  ){
    init {
      // Hour 3 maps to 0°, 12 to -90°, and hour 6 to 90°.
      this.angle = (((hour % 12.0) / 12.0 ) * 360) - 90 // HH:00 Angle
      this.previousAngle = previousAngle - 90
    }

    /**
     * Turns the change from previousAngle to angle into signed arc length along the track, added
     * to the running distance.
     */
    private fun computeArcDistance(circumference: Double):Double{
      // Both angles are normalised to 0..360 before comparison. This assumes the inputs are not
      // below -360.
      val absAngle = ((angle + 360)%360)
      val prevAngle = ((previousAngle + 360)%360)
      val rotation = prevAngle - absAngle
      val normal = sin(Math.toRadians(rotation))
      val degrees = abs(absAngle - prevAngle)
      if(abs(rotation) > 0.01) {
        Log.d("TRS", "Abs Angle: $absAngle Prev Abs Angle $prevAngle")
        Log.d("TRS", "Subtended Angle $degrees Rotation: $rotation")
        Log.d("TRS", if(normal<=0) "clockwise" else "anticlockwise")
        Log.i("TRS", "------\n")
      }
      // A non-positive sine of the rotation means clockwise movement, so the distance grows. When
      // the angles straddle 0°, the short way round is 360 - degrees instead of degrees.
      return (if(normal<=0){

        (distance + (if(prevAngle > absAngle) circumference / 360 * (360 - degrees) else (circumference / 360 * degrees)))
      }else{
        (distance - (if(prevAngle < absAngle) circumference / 360 * (360 - degrees) else (circumference / 360 * degrees)))
      }) % (circumference * 2)

    }



    /**
     * A square around the centre, truncated to whole pixels, used as the drawable bounds.
     */
    public val bounds: Rect get() {
      return Rect(
        (x -(radius)).toInt(),
        (y -radius).toInt(),
        (x +radius).toInt(),
        (y+radius).toInt())
    }
    public fun animateTo(hour: Int, minute: Int) {
      previousAngle = 0.0
      angle = 0.0
      distance = 0.0
      // Hours of 12 or more start one full lap in, which selects the second half of the 24‑hour
      // distance range.
      if(hour.toFloat() >= hoursPerDial){
        distance = computeSweepRadians()
      }
      // The target angle clockwise from the top. For example, 14:30 gives (2 / 12) * 360 + 0.5 *
      // 30 = 75.
      val endAngle = (hour%hoursPerDial)/hoursPerDial * 360.0 + (minute / 60.0) * (360.0 / hoursPerDial)
      // The animation runs on a background thread and posts each step to the UI thread.
      Thread(AngleAnimator(0f, endAngle.toFloat(), updateListener = object: AnimationUpdateListener{
        override fun onUpdate(value: Float) {
          Log.d("TRS", "Animating: Angle: ${getAngle()} $value")
          setAngle(value.toDouble())
          updateFromDistance(computeSweepRadians())
          if(Math.abs(value - endAngle) < 0.001){
            Log.i("TRS","Animation End")
            timeRangeChangedListener?.onTimeRangeChanged(startThumb.hour,startThumb.minute,endThumb.hour,endThumb.minute)
          }
          invalidate()
        }
      })).start()
    }

    public fun getAngle(): Double {
      return angle
    }

    public fun getX(): Double {
      return x
    }

    public fun getY(): Double {
      return y
    }

    public fun getColor(): Int {
      return color
    }

    public fun getDrawable(): Drawable? {
      return drawable
    }

    public fun getHour(): Int {
      return hour
    }

    public fun getMinute(): Int {
      return minute
    }

    public fun getRadius(): Double {
      return radius
    }

    public fun setAngle(angle: Double) {
      this.angle = angle
    }

    public fun setX(x: Double) {
      this.x = x
    }

    public fun setY(y: Double) {
      this.y = y
    }

    public fun setDrawable(drawable: Drawable?) {
      this.drawable = drawable
    }

    public fun setHour(hour: Int) {
      this.hour = hour
    }
    public fun setMinute(minute: Int) {
      this.minute = minute
    }

    public fun setRadius(radius: Double) {
      this.radius = radius
    }

    public fun updateFromDistance(circumference: Double) {
      // Zero means the view has not been measured yet; the thumb's hour and minute stay as they
      // are until a later measure pass.
      if(circumference ==0.0)return
      distance = computeArcDistance(circumference)
      Log.d("TRS","Distance: $distance")
      // The distance covers two laps (24 hours) per cycle. For example, with a circumference of
      // 600, a distance of 150 gives 24 / 1200 * 150 = 3.0 hours. Adding 24 before the modulo maps
      // negative distances back into 0..24.
      val totalHours = ((((24.0 / (circumference * 2)) * distance)+24)%24)
      hour = floor(totalHours).toInt()
      // The fractional hour becomes minutes, rounded to the nearest minute, e.g. 3.5 hours gives
      // minute 30.
      minute = Math.rint(abs(totalHours - floor(totalHours)) * 60.0).toInt()
      // Later moves are measured from this angle, so it must be stored only after the distance is
      // updated.
      previousAngle = angle
    }
  }

  public inner class AngleAnimator(
    private val startValue: Float,
    private val endValue: Float,
    private val updateListener: AnimationUpdateListener,
  ) : Runnable {
    private val durationMillis: Long = 100
    /**
     * Lazy, so the start time is fixed at the first read inside run(), i.e. when the thread
     * starts.
     */
    private val startTimeMillis: Long by lazy { System.currentTimeMillis() }
    private var currentValue: Float = startValue

    override fun run() {
      while (true) {
        val elapsedTime = System.currentTimeMillis() - startTimeMillis

        if (elapsedTime >= durationMillis) {
          post {
            updateListener.onUpdate(endValue) // Ensure final value is set
          }
          break
        }

        val progress = elapsedTime.toFloat() / durationMillis
        currentValue = MathUtils.lerp(startValue, endValue, progress)
        val stepValue = currentValue

        post {
          updateListener.onUpdate(stepValue)
        }

        // Yields about one update every 10 ms over the 100 ms duration.
        Thread.sleep(10)
      }
    }
  }


  public interface AnimationUpdateListener {
    fun onUpdate(value: Float)
  }

  public var timeRangeChangedListener: OnTimeRangeChangedListener? = null

}
