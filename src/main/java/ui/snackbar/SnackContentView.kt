package ui.snackbar

import android.view.View
import com.google.android.material.snackbar.ContentViewCallback

/**
 * The content of a CustomSnackbar: the view it shows, the message it carries, and its in and out
 * animations.
 */
interface SnackContentView : ContentViewCallback {
    /**
     * The view the snackbar shows; the in and out animations come from ContentViewCallback.
     */
    fun getSnackContentView(): View

    fun setMessage(message: String)
}
