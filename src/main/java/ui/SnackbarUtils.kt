package ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Short messages at the bottom of the screen. */
object SnackbarUtils {
    /**
     * Same as showSnackbar in the snackbar package: a short snackbar.
     */
    fun show(message: String, view: View) = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}
