/*
 * Gives a LinearLayout a background made from one GradientDrawable, configured from styled
 * attributes: fill color, stroke color and width, corner radius, shape and orientation. The
 * drawable is created on first access inside init and set as the background, so later calls to the
 * setters change the drawable the view is already drawing. The stroke width is read from
 * attributes once and reused whenever the stroke color changes, because setStroke needs both
 * values.
 */
package com.calnovex.core.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import app.ui.controls.StyleableRes

class ShapedBgLinearLayout @JvmOverloads constructor(
	context: Context,
	val attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private var strokeWidth = 0
	/**
	 * Created lazily, but the first read happens in init, so the same instance exists from
	 * construction on.
	 */
	private val drawableHolder by lazy { GradientDrawable() }
	private val drawable
		get() = drawableHolder

	init {
	  context.theme.obtainStyledAttributes(attrs, StyleableRes.ShapedBgLinearLayout, 0, 0).apply {
			try {
				// Both colors are read as resource ids and resolved through
				// ContextCompat.getColor, so the attributes must name color resources; without a
				// value they default to transparent.
				val backgroundColor = getResourceId(StyleableRes.ShapedBgLinearLayout_bgColor, android.R.color.transparent)
				val strokeColor = getResourceId(StyleableRes.ShapedBgLinearLayout_strokeColor, android.R.color.transparent)
				// Kept in a field rather than a local because setStrokeColor must pass the same
				// width back to setStroke.
				strokeWidth = getDimensionPixelSize(StyleableRes.ShapedBgLinearLayout_strokeWidth, 0)
				val radius = getDimension(StyleableRes.ShapedBgLinearLayout_radius, 0f)
				val orientation = getInt(StyleableRes.ShapedBgLinearLayout_orientation, 0)
				val shape = getInt(StyleableRes.ShapedBgLinearLayout_shape, GradientDrawable.RECTANGLE)
				setOrientation(orientation)
				drawable.shape = shape
				drawable.setStroke(strokeWidth, ContextCompat.getColor(context, strokeColor))
				drawable.setColor(ContextCompat.getColor(context, backgroundColor))
				drawable.cornerRadius = radius
				background = drawable
			} finally {
				// In finally so the TypedArray is released even if reading an attribute throws.
				recycle()
			}
		}
	}

	fun setRadius(radius: Float) {
		drawable.cornerRadius = radius
	}

	fun setBgColor(@ColorRes color: Int) {
		drawable.setColor(ContextCompat.getColor(context, color))
	}

	fun setStrokeColor(@ColorRes color: Int) {
		drawable.setStroke(strokeWidth, ContextCompat.getColor(context, color))
	}
}
