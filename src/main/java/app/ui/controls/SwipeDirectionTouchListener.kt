package app.ui.controls

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.calnovex.core.view.SwipeDirection
import logging.Logger

class SwipeDirectionTouchListener : RecyclerView.OnItemTouchListener {
    /**
     * ALL allows every touch and NONE blocks every touch, so neither needs a recorded start point.
     */
    private var direction: SwipeDirection = SwipeDirection.ALL
    private var startX = 0f

    /**
     * Intercepts the event unless the touch is allowed for the current direction.
     * Intercepting keeps the items from handling a blocked swipe themselves.
     * Note: ACTION_DOWN is not intercepted for LEFT/RIGHT so that its x-value
     * can be recorded to calculate the direction.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        return !isTouchAllowed(event)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    private fun isTouchAllowed(event: MotionEvent): Boolean {
        if (direction == SwipeDirection.ALL) return true
        if (direction == SwipeDirection.NONE) return false
        // Recording the down position is the only way a later MOVE can tell which way the finger
        // travels.
        if (event.action == MotionEvent.ACTION_DOWN) {
            startX = event.x
            return true
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            try {
                val diffX = event.x - startX

                // The 15 px slack lets small jitter through; only a clear move toward the blocked
                // side is intercepted.
                if (diffX > 15 && direction == SwipeDirection.RIGHT) return false
                if (diffX < -15 && direction == SwipeDirection.LEFT) return false
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
        // UP, CANCEL and other actions always pass, so a blocked swipe still ends normally for the
        // items.
        return true
    }

    fun setDirection(direction: SwipeDirection) {
        this.direction = direction
    }
}
