package ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Short confirmations shown at the bottom of a screen. */
object Snackbars {
    fun show(message: String, view: View) = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}
