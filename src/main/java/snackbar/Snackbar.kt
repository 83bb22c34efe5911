package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows [message] briefly at the bottom of the screen that holds [view]. */
fun showSnackbar(message: String, view: View) = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()

/**
 * Same as showSnackbar: a short snackbar anchored on view.
 */
fun snackShort(message: String, view: View) = showSnackbar(message, view)
