/*
 * Shared base for the chart builders: it holds the current week's labels as formatted dates and as
 * day numbers, and it places non-empty points on an x axis that keeps rising when the week crosses
 * into a new month.
 */
package app.chart.data

import calendar.WeekDates

abstract class ChartDataBuilder<T> {

    /**
     * LazyThreadSafetyMode.NONE computes each label list once per builder without locking, so a
     * builder should only be touched from one thread.
     */
    protected val dayLabels by lazy(LazyThreadSafetyMode.NONE) { WeekDates().getFormattedDays(pattern = "MMM d, yyyy")}

    protected val numberLabels by lazy(LazyThreadSafetyMode.NONE) {WeekDates().getDayNumbers()}

    private val threshHold = 7

    fun addDayItem ( graphData : GraphData, day: String, listItems: MutableList<GraphData> ) {
        if ( graphData.value1Initial > 0 ) {
            // For a label such as "Mar 3, 2024", the text before the comma is "Mar 3" and its last
            // word gives dd = 3.
            val dd = day.split(",").first().split(" ").last().toInt()
            val dif = dayLabels.indexOf(day)
            // When dd is below 7, x becomes the first label's day plus the label's index. If the
            // labels run Feb 27 to Mar 4, "Mar 2" is index 3, so x = 27 + 3 = 30 instead of 2.
            graphData.x = if ( dd < threshHold ) dayLabels.get(0).split(",").first().split(" ").last().toInt() + dif else dd
            listItems.add(graphData)
        }
    }

    fun addNumberItem ( graphData: GraphData, number : Int, listItems: MutableList<GraphData> ) {
        if ( graphData.value1Initial > 0 ) {
            val idx = numberLabels.indexOf(number)
            // The same rule applies to numbers: for labels 28, 29, 30, 1, 2, 3, 4, number 2 sits
            // at index 4 and gets x = 32.
            graphData.x = if ( number < threshHold ) numberLabels.get(0) + idx else number
            listItems.add(graphData)
        }
    }
}
