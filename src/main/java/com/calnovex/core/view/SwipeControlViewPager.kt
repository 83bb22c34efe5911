/*
 * Filters touch events before ViewPager sees them, so that paging can be allowed in every
 * direction, in none, or blocked in one horizontal direction. The same check controls interception
 * and handling, so a blocked gesture is neither taken from the children nor acted on by the pager.
 * Key-driven paging goes through only while keysEnabled is true, which is its starting value.
 */
package com.calnovex.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class SwipeControlViewPager(context: Context, val attrs: AttributeSet?) : ViewPager(context, attrs) {
	private var swipeDirection = SwipeDirection.ALL
	private var downX = 0f
	private var keysEnabled = true


	private fun isSwipeAllowed(event: MotionEvent): Boolean {
		return if (swipeDirection == SwipeDirection.ALL) true else if (swipeDirection == SwipeDirection.NONE) false else if (event.action == MotionEvent.ACTION_DOWN) {
			// Records where the gesture starts, so each move is measured from the first touch.
			downX = event.x
			true
		} else if (event.action == MotionEvent.ACTION_MOVE) {
			try {
				val diffX: Float = event.x - downX
				// Example: down at x 100, move to x 140 gives diffX 40, which is blocked under
				// RIGHT; a move to x 60 gives -40, which is blocked under LEFT.
				if (diffX > 0 && swipeDirection == SwipeDirection.RIGHT) {
					return false
				} else if (diffX < 0 && swipeDirection == SwipeDirection.LEFT) {
					return false
				}
			} catch (ex: Exception) {
				ex.printStackTrace()
			}
			true
		} else true
	}

	override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
		return if (isSwipeAllowed(event)) {
			super.onInterceptTouchEvent(event)
		} else {
			false
		}
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		return if (isSwipeAllowed(event)) {
			super.onTouchEvent(event)
		} else {
			false
		}
	}

	override fun executeKeyEvent(event: KeyEvent): Boolean {
		return if (keysEnabled) super.executeKeyEvent(event) else false
	}

	fun setSwipeDirection(direction: SwipeDirection) {
		swipeDirection = direction
	}
}
