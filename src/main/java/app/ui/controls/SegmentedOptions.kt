/*
 * Holds the two labels of a two-choice option pair.
 */
package app.ui.controls

data class SegmentedOptions(val option1: String, val option2: String)
