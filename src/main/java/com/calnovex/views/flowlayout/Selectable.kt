package com.calnovex.views.flowlayout

/**
 * A child of [SelectionFlowLayout] that can be selected: it reports taps to the listener and lets
 * the layout set its selected state.
 */
interface Selectable {
    /** Sets the selected state; [isUser] tells whether a tap caused it. */
    fun applySelection(selected: Boolean, isUser: Boolean)

    /**
     * The parameter is nullable, so every implementation must accept null.
     */
    fun setOnSelectionChangeListener(listener: OnSelectionChangeListener?)
}
