/*
 * Shows a Material transient bottom bar whose body is a supplied SnackContentView. make walks up
 * the view tree from a given view to find a host, sets the message, and builds the bar. The
 * constructor posts the styling step onto the bar's view, so it runs after construction.
 * showWithDelay then schedules the actual show.
 */
package ui.snackbar

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import logging.Logger

class CustomSnackbar private constructor(
    parent: ViewGroup,
    content: SnackContentView
): BaseTransientBottomBar<CustomSnackbar>(parent, content.getSnackContentView(), content) {

    init {
        // post defers styleLayout to the view's message queue, after the constructor has returned.
        getView().post {
            styleLayout(this)
        }
    }

    private fun styleLayout(snackbar: CustomSnackbar) {
        snackbar.view.apply {
            setBackgroundResource(SnackDrawables.background)
            setPadding(0, 0, 0, 0)
        }
        val sideMargin = snackbar.context.resources.getDimensionPixelOffset(SnackDimens.sideMargin)
        // This cast requires the host to give the bar margin-capable layout params.
        val params = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(sideMargin, 0, sideMargin, 0)
        // 0 is the library's LENGTH_LONG value.
        snackbar.setDuration(0)
        snackbar.view.elevation = 0.0f
    }

    fun showWithDelay(delay: Long = 500L) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, normally the main thread.
        Handler().postDelayed({
            super.show()
        }, delay)
    }

    companion object {
        // Prefers a CoordinatorLayout or the content frame, else the outermost FrameLayout on the way up
        private fun findSnackParent(initialView: View?): ViewGroup? {
            var suitableParent: ViewGroup? = null
            var currentView: View? = initialView

            do {
                if (currentView is CoordinatorLayout) {
                    return currentView
                } else if (currentView is FrameLayout) {
                    if (currentView.getId() == android.R.id.content) {
                        return currentView
                    } else {
                        // This is overwritten on every FrameLayout above, so the outermost one is
                        // kept.
                        suitableParent = currentView
                    }
                }
                // The walk ends at the root, whose parent is not a View.
                currentView = if (currentView?.parent is View) currentView.parent as View else null
            } while (currentView != null)

            return suitableParent
        }

        /**
         * Returns null, logging a warning, when no CoordinatorLayout or FrameLayout lies above the
         * view.
         */
        fun make(view: View, providedSnackView: SnackContentView, message: String): CustomSnackbar? {
            val parent = findSnackParent(view)
            val customSnackbar: CustomSnackbar?
            if (parent != null)
            {
                providedSnackView.setMessage(message)
                customSnackbar = CustomSnackbar(parent, providedSnackView)
            }
            else
            {
                customSnackbar = null
                Logger.warn("No suitable parent found from the given view. Please provide a valid view.")
            }
            return customSnackbar
        }
    }
}
