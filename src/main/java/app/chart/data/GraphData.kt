/*
 * Mutable chart point; the builders here set only value1Initial, x and color, and leave the rest
 * at zero.
 */
package app.chart.data

data class GraphData(
    var value1Initial: Double = 0.0,
    var value1Final: Double = 0.0,
    var value2Initial: Double = 0.0,
    var value2Final: Double = 0.0,
    var x: Int = 0,
    var color: Int = 0,
    var avg: Double = 0.0,
)
