package app.simpleaction

import com.calnovex.patient.R

/** Sizes shared by the app's dialogs. */
object DialogDefaults {
    /**
     * A dimen resource id, not pixels; resolve it with getDimensionPixelSize.
     */
    val WIDTH = R.dimen.dialog_width
}
