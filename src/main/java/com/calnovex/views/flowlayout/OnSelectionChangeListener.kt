package com.calnovex.views.flowlayout

import android.view.ViewGroup

/** Told when the child with [id] in [viewGroup] is to change its selection. */
fun interface OnSelectionChangeListener {
    /**
     * A fun interface, so a Kotlin lambda can stand for the listener.
     */
    fun onSelectionChanged(viewGroup: ViewGroup, id: Int, isUser: Boolean)
}
