/*
 * Draws its text turned a quarter turn: clockwise by default, or counterclockwise when the
 * vertical gravity is bottom. In that case the gravity is changed to top while the horizontal part
 * is kept. Measuring swaps the width and height specs and results, so the laid-out text fits the
 * rotated box.
 */
package com.calnovex.core.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

class VerticalTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

	private val rotatedClockwise: Boolean

	init {
		val gravity = getGravity()
		val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
		// `also` receives the value before the negation, so `it` is true exactly when the gravity
		// is bottom.
		rotatedClockwise = !(Gravity.isVertical(gravity) && verticalGravity == Gravity.BOTTOM).also {
			if (it) {
				setGravity(gravity and Gravity.HORIZONTAL_GRAVITY_MASK or Gravity.TOP)
			}
		}
	}

	override fun onDraw(canvas: Canvas) {
		val textPaint = paint
		textPaint.color = currentTextColor
		// The text layout is drawn directly rather than through the superclass, so the paint's
		// color and state are set here by hand.
		textPaint.drawableState = drawableState

		canvas.save()

		if (rotatedClockwise) {
			// Translating by the width and then rotating 90 degrees puts the text origin at the
			// top-right corner, so the text reads downward; the other branch starts at the
			// bottom-left and reads upward.
			canvas.translate(width.toFloat(), 0f)
			canvas.rotate(90f)
		} else {
			canvas.translate(0f, height.toFloat())
			canvas.rotate(-90f)
		}

		canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
		layout.draw(canvas)
		canvas.restore()
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec)
		// Example: text that measures 200 by 40 with the specs swapped reports 40 by 200.
		setMeasuredDimension(measuredHeight, measuredWidth)
	}
}
