/*
 * Draws a row of `max` star images separated by weighted spacers and animates a rating across
 * them. Setting progress clamps it, notifies the listener, then runs a ValueAnimator from
 * currentValue to the new value; each frame reaches onAnimationUpdate, which swaps the image of
 * the star at that frame's value. The star at the final value may get a Lottie animation chosen by
 * how far along the row it sits. Stars are found by id, where the star at index i has id max - 1 -
 * i. The stars are built once in init, using the value `max` has at that moment (5).
 */
package com.calnovex.core.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space

import com.airbnb.lottie.LottieComposition as Composition
import com.airbnb.lottie.LottieCompositionFactory as CompositionFactory

import app.ui.controls.DimenRes
import app.ui.controls.DrawableRes
import app.ui.controls.StyleableRes

class StarRatingView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
	defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes), ValueAnimator.AnimatorUpdateListener {

	/**
	 * number of max star possible
	 */
	var max = 5

	/**
	 * resource id of the star shown initially and above the current progress
	 */
	private var filledStar = DrawableRes.filledStar

	/**
	 * resource id of the star shown up to the current progress
	 */
	private var emptyStar = DrawableRes.emptyStar

	/**
	 * lottie animation for poor rating
	 */
	var poorAnimation = 0

	/**
	 * lottie animation for average rating
	 */
	var averageAnimation = 0

	/**
	 * lottie animation for good rating
	 */
	var goodAnimation = 0

	/**
	 * current value of the rating
	 */
	private var currentValue = 0

	/**
	 * set proress progrmmatically
	 */
	var progress = 0
		/**
		 * get current progress
		 */
		get() = field
		set(value) {
			// Clamps to 0..max-1. The equality check only applies to values already in range, so a
			// clamped value always notifies and animates. Example with max 5: setting 9 stores 4.
			field = value
			if (value >= max) field = max - 1
			else if (value <= 0) field = 0
			else if (value == currentValue) return
			// The listener fires before the animation starts, with the clamped value.
			onProgressChangedListener?.onProgressChanged((field))
			// Animates from the last drawn value, so a change made during an earlier animation
			// continues from where that animation was.
			ValueAnimator.ofInt(currentValue, field).apply {
				duration = 200
				addUpdateListener(this@StarRatingView)
				start()
			}
		}

	var onProgressChangedListener: ProgressListener? = null

	interface ProgressListener {
		fun onProgressChanged(progress: Int)
	}

	init {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
		val starSize = resources.getDimensionPixelSize(DimenRes.starSize)
		if (max > 0){
			repeat(max) { index ->
				val imageView = ImageView(context)
				// The attributes are read again on each pass of the loop; every pass gets the same
				// values.
				context.obtainStyledAttributes(attrs, StyleableRes.StarRatingView, defStyle, 0).apply {
					filledStar = getResourceId(StyleableRes.StarRatingView_filledStar, filledStar)
					emptyStar = getResourceId(StyleableRes.StarRatingView_emptyStar, emptyStar)
					poorAnimation = getResourceId(StyleableRes.StarRatingView_poorAnimation, 0)
					averageAnimation = getResourceId(StyleableRes.StarRatingView_averageAnimation, 0)
					goodAnimation = getResourceId(StyleableRes.StarRatingView_goodAnimation, 0)
				}
				imageView.apply {
					setImageResource(filledStar)
					layoutParams = LayoutParams(starSize, starSize)
					// The id is reversed so that findViewById(max - 1 - k) returns the star at
					// index k, which is the lookup used elsewhere.
					id = max - 1 - index
					setOnClickListener {
						onStarClick(this@StarRatingView, index, it)
					}
				}
				addView(imageView)
				// A spacer with weight 1 goes between neighbouring stars and none after the last,
				// so the stars spread evenly across the width.
				if (index != max - 1) {
					val space = Space(context)
					space.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
						weight = 1f
					}
					addView(space)
				}
			}
		}
	}

	private fun onStarClick(parentView: StarRatingView, index: Int, view: View) {
		// Progress is zero-based, so tapping the first star sets 0, the same as the lower clamp.
		parentView.progress = index
	}

	/**
	 * return lottie animation resources for particular progress
	 */
	private fun animationForIndex(index: Int): Int {
		// Uses the share of the row up to and including this star. With max 5: index 0 gives 0.2
		// and index 1 gives 0.4, both poor; index 2 gives 0.6, average; indexes 3 and 4 give 0.8
		// and 1.0, good.
		val threshold = (index + 1).toFloat() / max
		return if (threshold <= 0.4f) poorAnimation
		else if (threshold <= 0.6f) averageAnimation
		else goodAnimation
	}
	private fun applyComposition(
		parentView: StarRatingView,
		composition: Composition
	) {
		// Reads currentValue when the composition finishes loading, not when the load was
		// requested.
		val imageView =  parentView.findViewById<ImageView>(parentView.max - 1 - parentView.currentValue)
		imageView?.let {
			val drawable = com.airbnb.lottie.LottieDrawable().apply {
				setComposition(composition)
			}
			it.setImageDrawable(drawable)
			drawable.start()
		}
	}

	override fun onAnimationUpdate(animation: ValueAnimator?) {
		currentValue = animation?.animatedValue as Int
		val imageView: ImageView?
		val imageResource: Int
		val starIndex: Int
		// Three cases: a frame at the target value, frames above it (the row is being lowered) and
		// frames below it (the row is being raised). For example, going from 1 to 3 gives frames 1
		// and 2 the emptyStar image and frame 3 the good animation.
		if (currentValue == progress) {
			starIndex = currentValue
			val imageResId = animationForIndex(starIndex)
			imageResource = emptyStar
			// A resource id of 0 means no animation was set, so the plain emptyStar image is used
			// instead.
			if (imageResId > 0) {
				val parentView = this
				CompositionFactory.fromRawRes(
					context,
					imageResId
				).addListener {
					applyComposition(parentView, it)
				}
				// Returns before the synchronous image swap because the composition is applied
				// from the load callback.
				return
			}
			imageView = findViewById(max - 1 - currentValue)
			if (imageView == null) {
				return
			}
		} else if (currentValue >= progress) {
			starIndex = currentValue
			imageView = findViewById(max - 1 - starIndex)
			if (imageView == null) {
				return
			}
			imageResource = filledStar
		} else {
			starIndex = currentValue
			imageView = findViewById(max - 1 - starIndex)
			if (imageView == null) {
				return
			}
			imageResource = emptyStar
		}
		imageView.setImageResource(imageResource)
	}
}
