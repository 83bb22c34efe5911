package app.message

import android.view.View
import ui.SnackbarUtils

/** Short confirmations shown at the bottom of a screen. */
object MessageUtils {
    /**
     * The message comes first and the view second, as SnackbarUtils.show takes them.
     */
    fun showMessage(message: String, view: View) = SnackbarUtils.show(message, view)
}
