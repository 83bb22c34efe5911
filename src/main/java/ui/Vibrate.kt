package ui

import android.view.View
import app.res.ids.vibrate as vibrateView

/** A short vibration as feedback for a tap on [view]. */
fun vibrate(view: View) = view.vibrateView()
