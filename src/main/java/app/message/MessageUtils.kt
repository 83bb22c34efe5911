package app.message

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Short confirmations shown at the bottom of a screen. */
object MessageUtils {
    fun showMessage(message: String, view: View) =
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}
