package web.html

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.activity.ComponentActivity

/**
 * WebChromeClient that shows a page's custom view (such as an HTML5 video) fullscreen over the window.
 */
class FullscreenChromeClient(
    private val window: Window?,
    private val context: Context,
    private val scrollView: NestedScrollView?
) : WebChromeClient() {

    /**
     * A non-null customView means fullscreen is showing. onShowCustomView then hides instead of
     * showing.
     */
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var scrollPosition: Pair<Int, Int>? = null

    /**
     * Fallbacks used on hide when nothing was saved or the saved value is null.
     */
    private var savedSystemUiVisibility: Int? = View.SYSTEM_UI_FLAG_VISIBLE
    private var savedOrientation: Int? = 0

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (customView != null) {
            // A custom view is already shown - leave fullscreen instead
            onHideCustomView()
            return
        }

        // Save current state
        this.customView = view
        // Captured before the custom view covers the page, so it can be restored after hiding.
        this.scrollPosition = Pair(
            scrollView?.scrollX ?: 0,
            scrollView?.scrollY ?: 0
        )
        this.savedSystemUiVisibility = window?.decorView?.systemUiVisibility
        // Null when the context is not a ComponentActivity. Hiding then sets orientation to
        // 0.
        this.savedOrientation = (context as? ComponentActivity)?.requestedOrientation

        this.customViewCallback = callback

        // Get the decor view
        val decorView = window?.decorView as FrameLayout

        // Add the custom view to the decor view
        decorView.addView(this.customView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        // Set fullscreen flags - HIDE status bar and navigation bar
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    /**
     * Removes the view and restores the UI flags and orientation before notifying the callback.
     * References are cleared last so the next show starts fresh.
     */
    override fun onHideCustomView() {
        // Get the decor view and remove the custom view
        val decorView = window?.decorView as? FrameLayout
        decorView?.removeView(customView)

        // Restore system UI visibility
        window?.decorView?.systemUiVisibility = savedSystemUiVisibility ?: View.SYSTEM_UI_FLAG_VISIBLE

        // Restore screen orientation
        (context as? ComponentActivity)?.requestedOrientation = savedOrientation ?: 0

        // Notify the callback that custom view has been hidden
        customViewCallback?.onCustomViewHidden()

        // Runs 50 ms later. scrollPosition is never cleared here, so it still holds the saved
        // offsets then.
        scrollView?.postDelayed({
            restoreScrollPosition(this)
        }, 50)

        // Clear saved references
        customViewCallback = null
        customView = null
    }

    private fun restoreScrollPosition(client: FullscreenChromeClient) {
        client.scrollPosition?.let { pos ->
            scrollView?.scrollTo(pos.first, pos.second)
        }
    }
}
