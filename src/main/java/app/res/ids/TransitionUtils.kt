package app.res.ids

import android.view.ViewGroup

/** Lets [view]'s children animate past its bounds while its layout changes are animated. */
fun prepareForTransitions(view: ViewGroup) {
    // Only this view stops clipping; its own parent may still clip it.
    view.clipChildren = false
}
