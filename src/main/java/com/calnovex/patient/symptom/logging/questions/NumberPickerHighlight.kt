package com.calnovex.patient.symptom.logging.questions

import com.shawnlin.numberpicker.NumberPicker

/**
 * Shows or hides the band around the picker's selected value (its two dividers), which marks a
 * real answer apart from the placeholder.
 */
fun NumberPicker.setShowHighlight(show: Boolean) {
    // 2dp in pixels, truncated: at density 2.75, 2 * 2.75 = 5.5 gives 5 px. A thickness of 0 hides
    // both dividers.
    setDividerThickness(if (show) (2 * resources.displayMetrics.density).toInt() else 0)
}
